package geo.layer.core.runtime.drawing;

import geo.layer.core.api.io.MemoryByteSource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes a document's content into an OutputStream, under lock. The content is gathered in
 * memory first, so writers may seek as they would in a stream of their own.
 */
final class Relay implements Runnable
{
	private final DocumentStream document;
	private final OutputStream output;
	private final Object lock;

	Relay(DocumentStream document, OutputStream output, Object lock)
	{
		this.document = document;
		this.output = output;
		this.lock = lock;
	}

	@Override
	public void run()
	{
		synchronized (lock)
		{
			MemoryByteSource buffer = new MemoryByteSource();
			try
			{
				document.accept(buffer);
				output.write(buffer.toByteArray());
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
}
