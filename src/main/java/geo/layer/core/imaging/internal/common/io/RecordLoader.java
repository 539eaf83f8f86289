package geo.layer.core.imaging.internal.common.io;

import geo.layer.core.imaging.emf.EmfRenderer;
import geo.layer.core.imaging.emf.RecordCollection;
import geo.layer.core.imaging.records.EmfElement;
import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * Reads EMF records from a stream: each starts with its type and its size in bytes.
 */
public class RecordLoader
{
	private static final int EMR_EOF = 14;

	private final OffsetStream stream;

	public RecordLoader(OffsetStream stream)
	{
		this.stream = stream;
	}

	/**
	 * Gives the image the records from the stream's start up to and including EMR_EOF.
	 */
	public void load(EmfRenderer image)
	{
		image.setListener(read(0));
	}

	public RecordCollection read(long start)
	{
		RecordCollection records = new RecordCollection();
		long at = start;
		while (at < stream.getLength())
		{
			EmfElement record = readRecord(at);
			records.append(record);
			at += record.getBytes().length;
			if (record.getType() == EMR_EOF)
				break;
		}
		return records;
	}

	public EmfElement readRecord(long at)
	{
		if (at + 8 > stream.getLength())
			throw new IllegalArgumentException("The EMF record at " + at + " is cut short.");
		long size = new EmfElement(stream.readBytes(at, 8)).readInt(4) & 0xFFFFFFFFL;
		if (size < 8 || (size & 3) != 0 || at + size > stream.getLength())
			throw new IllegalArgumentException("Bad EMF record size " + size + " at " + at + ".");
		return new EmfElement(stream.readBytes(at, size));
	}
}
