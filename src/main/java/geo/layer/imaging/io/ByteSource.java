package geo.layer.imaging.io;

import geo.layer.core.api.io.MemoryByteSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * The byte stream as the image classes name it; the canonical geo.layer.core.api.io.ByteSource
 * extends it, and it extends the imaging.core.streams name.
 */
public abstract class ByteSource extends geo.layer.imaging.core.streams.ByteSource
{
	/**
	 * A seekable source holding everything the stream has left, read now.
	 */
	public static ByteSource of(InputStream stream)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		try
		{
			for (int n; (n = stream.read(buffer)) > 0;)
				bytes.write(buffer, 0, n);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return new MemoryByteSource(bytes.toByteArray());
	}
}
