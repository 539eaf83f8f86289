/*
 * Indexes an EMF from the reader's current position: it checks the header record's type and " EMF"
 * signature, keeps the header bounds, then records each following record's type, offset and size
 * until EMR_EOF or the header's stated length. Run read before the getters.
 */
package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.internal.graphics.common.drawing.FloatRect;
import geo.layer.core.render.drawing.imaging.binary.BinaryReader;
import geo.layer.core.render.io.ByteSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The EMF decoder: reads the header record and walks the records up to EMR_EOF.
 */
public class PdfContext
{
	private static final int EMR_EOF = 14;

	private final List<MetafileRecord> records = new ArrayList<MetafileRecord>();

	private FloatRect bounds;

	public void read(BinaryReader reader)
	{
		ByteSource input = reader.getSource();
		MetafileTypeReader in = new MetafileTypeReader(input);
		long start = input.getPosition();
		if (in.readInt() != 1)
			throw new IllegalArgumentException("The data does not start with an EMF header record.");
		int headerSize = in.readInt();
		bounds = in.readRectangle();
		in.readRectangle(); // the frame, in 0.01 mm
		if (in.readInt() != 0x464D4520)
			throw new IllegalArgumentException("The EMF header has no \" EMF\" signature.");
		in.readInt(); // version
		// The header's byte-count field is read unsigned and added to the header's start to give
		// where the walk must stop.
		long end = start + (in.readInt() & 0xFFFFFFFFL);
		records.add(new MetafileRecord(1, start, headerSize));
		long at = start + headerSize;
		while (at + 8 <= end)
		{
			input.seek(at);
			int type = in.readInt();
			int size = in.readInt();
			// Each record holds at least its 8-byte type and size fields and stays 4-byte aligned,
			// so a zero size cannot stall the loop.
			if (size < 8 || (size & 3) != 0)
				throw new IllegalArgumentException("Bad EMF record size " + size + " at " + at + ".");
			records.add(new MetafileRecord(type, at, size));
			at += size;
			if (type == EMR_EOF)
				break;
		}
		input.seek(at);
	}

	/**
	 * The header's bounds in device units.
	 */
	public FloatRect getBounds()
	{
		return bounds;
	}

	public float getWidth()
	{
		return bounds.getWidth();
	}

	public float getHeight()
	{
		return bounds.getHeight();
	}

	public List<MetafileRecord> getRecords()
	{
		return records;
	}
}
