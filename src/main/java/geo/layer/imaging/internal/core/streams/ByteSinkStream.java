package geo.layer.imaging.internal.core.streams;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.imaging.io.ByteSource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * A task that has content written into a byte source and then copies it to an OutputStream.
 * The content is gathered in memory first, so writers may seek as in a stream of their own.
 */
public abstract class ByteSinkStream implements Runnable
{
	private final OutputStream out;

	protected ByteSinkStream(OutputStream out)
	{
		this.out = out;
	}

	public abstract void write(ByteSource bytes);

	@Override
	public void run()
	{
		MemoryByteSource buffer = new MemoryByteSource();
		try
		{
			write(buffer);
			out.write(buffer.toByteArray());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		finally
		{
			buffer.dispose();
		}
	}
}
