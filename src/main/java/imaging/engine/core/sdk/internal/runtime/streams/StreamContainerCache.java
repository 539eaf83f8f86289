package imaging.engine.core.sdk.internal.runtime.streams;

import geo.layer.imaging.core.internal.common.io.SeekableStream;

/**
 * The wrappers in use for streams, seen from the format registry.
 */
public final class StreamContainerCache
{
	private static final StreamContainerCache INSTANCE = new StreamContainerCache();

	public static StreamContainerCache getInstance()
	{
		return INSTANCE;
	}

	public void remove(StreamContainer container)
	{
		SeekableStream.forget(container.wrapper);
	}
}
