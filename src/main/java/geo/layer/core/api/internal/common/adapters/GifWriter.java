package geo.layer.core.api.internal.common.adapters;

import geo.layer.core.api.internal.common.streams.SeekableSource;
import geo.layer.core.api.io.ByteSource;

/**
 * Wraps sources that are not SeekableSource so views can use them.
 */
public final class GifWriter
{
	private static final GifWriter INSTANCE = new GifWriter();

	public static GifWriter getInstance()
	{
		return INSTANCE;
	}

	/**
	 * A seekable view delegating to source; closing it closes source only if ownsStream.
	 * leaveOpenFlush makes close flush instead when the source is kept.
	 */
	public ByteSource wrap(ByteSource source, boolean leaveOpenFlush, boolean ownsStream)
	{
		return new Wrapped(source, leaveOpenFlush, ownsStream);
	}

	private static final class Wrapped extends ByteSource implements SeekableSource
	{
		private final ByteSource inner;
		private final boolean flushOnKeep;
		private final boolean owns;

		Wrapped(ByteSource inner, boolean flushOnKeep, boolean owns)
		{
			this.inner = inner;
			this.flushOnKeep = flushOnKeep;
			this.owns = owns;
		}

		@Override
		public boolean isReadable()
		{
			return inner.isReadable();
		}

		@Override
		public boolean isWritable()
		{
			return inner.isWritable();
		}

		@Override
		public boolean isDone()
		{
			return inner.isDone();
		}

		@Override
		public long getLength()
		{
			return inner.getLength();
		}

		@Override
		public void setLength(long length)
		{
			inner.setLength(length);
		}

		@Override
		public long getPosition()
		{
			return inner.getPosition();
		}

		@Override
		public void setPosition(long position)
		{
			inner.setPosition(position);
		}

		@Override
		public long transform(long offset, int origin)
		{
			return inner.transform(offset, origin);
		}

		@Override
		public int read(byte[] bytes, int index, int length)
		{
			return inner.read(bytes, index, length);
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
			inner.write(buffer, offset, count);
		}

		@Override
		public void flush()
		{
			inner.flush();
		}

		@Override
		public void close()
		{
			if (owns)
				inner.close();
			else if (flushOnKeep && inner.isWritable())
				inner.flush();
		}
	}
}
