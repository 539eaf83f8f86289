package geo.layer.core.api.internal.common.adapters;

import geo.layer.core.api.internal.common.streams.SeekableSource;
import geo.layer.core.api.io.ByteSource;
import geo.layer.core.api.io.DelegatingByteSource;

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

	private static final class Wrapped extends DelegatingByteSource implements SeekableSource
	{
		private final boolean flushOnKeep;
		private final boolean owns;

		Wrapped(ByteSource inner, boolean flushOnKeep, boolean owns)
		{
			super(inner);
			this.flushOnKeep = flushOnKeep;
			this.owns = owns;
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
