package geo.layer.core.runtime.drawing;

import geo.layer.core.api.io.ByteSource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes a document's content into an OutputStream through a write-only source, under lock.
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
			document.accept(new Sink());
		}
	}

	private final class Sink extends ByteSource
	{
		private long length;

		@Override
		public boolean isReadable()
		{
			return false;
		}

		@Override
		public boolean isWritable()
		{
			return true;
		}

		@Override
		public boolean isDone()
		{
			return false;
		}

		@Override
		public long getLength()
		{
			return length;
		}

		@Override
		public void setLength(long value)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public long getPosition()
		{
			return length;
		}

		@Override
		public void setPosition(long position)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public long transform(long offset, int origin)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public int read(byte[] bytes, int index, int count)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
			try
			{
				output.write(buffer, offset, count);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
			length += count;
		}

		@Override
		public void flush()
		{
			try
			{
				output.flush();
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}
}
