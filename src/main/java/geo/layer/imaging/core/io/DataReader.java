package geo.layer.imaging.core.io;

import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * The source a layer's data was read from, with the file version (1 PSD, 2 PSB) that decides the
 * width of its lengths.
 */
public class DataReader
{
	private final short version;
	private OffsetStream source;

	public DataReader(OffsetStream source, short version)
	{
		this.source = source;
		this.version = version;
	}

	public int getVersion()
	{
		return version;
	}

	/**
	 * The version, after checking the source is still open.
	 */
	public int readVersion()
	{
		if (source == null)
		{
			throw new IllegalStateException("The layer's data source is disposed.");
		}
		return version;
	}

	public void dispose()
	{
		source = null;
	}
}
