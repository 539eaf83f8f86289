package geo.layer.imaging.internal.common.io;

import geo.layer.imaging.core.internal.common.io.SeekableStream;
import geo.layer.imaging.core.streams.ByteSource;

/**
 * The shared wrapper a save writes through; exporters get it as their stream.
 */
public class StreamContainer extends SeekableStream
{
	public StreamContainer(ByteSource inner)
	{
		super(inner);
	}

	/**
	 * What wrappers of target lock on, or fallback when there is no target.
	 */
	public static Object syncRootOf(ByteSource target, Object fallback)
	{
		if (target == null)
			return fallback;
		return target instanceof SeekableStream ? ((SeekableStream) target).getSyncRoot() : target;
	}

	public geo.layer.imaging.io.ByteSource getStream()
	{
		return this;
	}
}
