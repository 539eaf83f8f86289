package geo.layer.core.media.format.parser.streams;

import java.io.InputStream;

/**
 * Reads one range of a byte array; once closed it reads as ended.
 */
public class RangeStream extends InputStream
{
	private final byte[] data;
	private int position;
	private int end;

	public RangeStream(byte[] data, int start, int length)
	{
		this.data = data;
		this.position = start;
		this.end = start + length;
	}

	@Override
	public int read()
	{
		return position < end ? data[position++] & 0xFF : -1;
	}

	@Override
	public void close()
	{
		end = position;
	}
}
