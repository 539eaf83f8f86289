package geo.layer.base.drawing.io;

import geo.layer.core.api.io.DelegatingByteSource;
import geo.layer.runtime.core.lang.system.CloseableType;

/**
 * The byte stream as the drawing readers name it: a canonical source passed through, with the
 * one-argument seek and seekRelative (origin 0 start, 1 position, 2 end).
 */
public abstract class ByteSource extends DelegatingByteSource implements CloseableType
{
	protected ByteSource(geo.layer.imaging.core.streams.ByteSource inner)
	{
		super(inner);
	}

	public final void seek(long position)
	{
		seekTo(position);
	}

	public final long seekRelative(long offset, int origin)
	{
		return seek(offset, origin);
	}

	@Override
	public void close()
	{
		inner.close();
	}
}
