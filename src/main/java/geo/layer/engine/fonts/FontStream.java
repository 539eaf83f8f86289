package geo.layer.engine.fonts;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The data of a font file.
 */
public class FontStream
{
	private final byte[] data;

	public FontStream(byte[] data)
	{
		this.data = data;
	}

	public byte[] getData()
	{
		return data;
	}

	/**
	 * A new stream reading the data from its start.
	 */
	public InputStream getStream()
	{
		return new ByteArrayInputStream(data);
	}
}
