package geo.layer.base.drawing.formats.cdr.decoding;

import geo.layer.base.drawing.io.ByteSource;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates deflate data read from a source: mode 1 is zlib-wrapped data, any other mode raw deflate.
 */
public class StreamReader
{
	private final ByteSource source;
	private final Inflater inflater;
	private final byte[] input = new byte[4096];

	public StreamReader(ByteSource source, int mode)
	{
		this.source = source;
		inflater = new Inflater(mode != 1);
	}

	/**
	 * Inflated bytes into buffer; 0 once the data or the source ends.
	 */
	public int read(byte[] buffer, int offset, int length)
	{
		try
		{
			while (true)
			{
				int n = inflater.inflate(buffer, offset, length);
				if (n > 0 || inflater.finished() || inflater.needsDictionary())
					return n;
				if (inflater.needsInput())
				{
					int got = source.read(input, 0, input.length);
					if (got <= 0)
						return 0;
					inflater.setInput(input, 0, got);
				}
			}
		}
		catch (DataFormatException e)
		{
			throw new IllegalStateException("bad compressed data", e);
		}
	}

	public void dispose()
	{
		inflater.end();
	}
}
