package imaging.engine.core.sdk.internal.runtime.streams;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.common.io.SeekableStream;
import geo.layer.imaging.core.streams.ByteSource;

/**
 * The format registry's view of the shared wrapper a stream has while a save or load uses it.
 */
public final class StreamContainer
{
	final SeekableStream wrapper;

	private StreamContainer(SeekableStream wrapper)
	{
		this.wrapper = wrapper;
	}

	public static Object getSyncRoot(ByteSource source, Object fallback)
	{
		return geo.layer.imaging.internal.common.io.StreamContainer.syncRootOf(source, fallback);
	}

	/**
	 * Finds the wrapper in use for a stream, or for an offset view's base stream.
	 */
	public static boolean tryGet(Object source, StreamContainer[] result)
	{
		SeekableStream live = SeekableStream.find(source instanceof OffsetStream ? ((OffsetStream) source).getBaseStream() : (ByteSource) source);
		result[0] = live == null ? null : new StreamContainer(live);
		return live != null;
	}

	/**
	 * The wrapped stream, which is also what the wrapper locks on.
	 */
	public ByteSource getStream()
	{
		return (ByteSource) wrapper.getSyncRoot();
	}

	/**
	 * True once the wrapper is no longer in use for its stream.
	 */
	public boolean isDisposed()
	{
		return SeekableStream.find(getStream()) != wrapper;
	}
}
