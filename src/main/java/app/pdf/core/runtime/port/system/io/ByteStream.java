package app.pdf.core.runtime.port.system.io;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * A text reader (TextReader) that is released with dispose.
 */
public class ByteStream extends geo.layer.core.internal.platform.system.io.InputSource
{
	public ByteStream(Reader in)
	{
		super(in);
	}

	public void dispose()
	{
		try
		{
			close();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
