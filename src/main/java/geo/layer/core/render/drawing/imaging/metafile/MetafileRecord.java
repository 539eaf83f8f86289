package geo.layer.core.render.drawing.imaging.metafile;

/**
 * One record of a metafile: its type (the WMF function or EMF record type), offset and size in
 * bytes.
 */
public final class MetafileRecord
{
	private final int type;
	private final long offset;
	private final long size;

	MetafileRecord(int type, long offset, long size)
	{
		this.type = type;
		this.offset = offset;
		this.size = size;
	}

	public int getType()
	{
		return type;
	}

	public long getOffset()
	{
		return offset;
	}

	public long getSize()
	{
		return size;
	}
}
