package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.render.drawing.imaging.binary.BinaryReader;
import geo.layer.core.render.io.ByteSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The WMF decoder: reads the standard header and walks the records up to META_EOF.
 */
public class WmfDecoder
{
	private final List<MetafileRecord> records = new ArrayList<MetafileRecord>();

	private int headerSize;

	public void read(BinaryReader reader)
	{
		ByteSource input = reader.getSource();
		int type = reader.readShort();
		headerSize = reader.readShort() * 2;
		if ((type != 1 && type != 2) || headerSize != 18)
			throw new IllegalArgumentException("The data does not start with a WMF header.");
		reader.readBytes(14); // version, file size, object count, largest record, unused
		int function;
		do
		{
			long at = input.getPosition();
			long size = (reader.readInt() & 0xFFFFFFFFL) * 2;
			function = reader.readShort() & 0xFFFF;
			// a record is at least its size and function fields
			if (size < 6)
				throw new IllegalArgumentException("Bad WMF record size " + size + " at " + at + ".");
			records.add(new MetafileRecord(function, at, size));
			input.seek(at + size);
		}
		while (function != 0);
	}

	/**
	 * The standard header's length in bytes.
	 */
	public int getHeaderSize()
	{
		return headerSize;
	}

	public List<MetafileRecord> getRecords()
	{
		return records;
	}
}
