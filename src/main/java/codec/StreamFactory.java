package codec;

import system.buffers.ByteSink;

/**
 * Makes the sinks that encode stream data; kind 2 is FlateDecode, as ByteSourceFactory's.
 */
public final class StreamFactory
{
	private StreamFactory()
	{
	}

	public static ByteSink createSink(int kind)
	{
		if (kind != 2)
			throw new IllegalArgumentException("stream kind " + kind);
		return new ByteSink();
	}
}
