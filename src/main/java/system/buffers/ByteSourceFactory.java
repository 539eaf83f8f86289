package system.buffers;

/**
 * Makes the decoders of stream data; kind 2 is FlateDecode, as codec.StreamFactory's.
 */
public final class ByteSourceFactory
{
	private ByteSourceFactory()
	{
	}

	public static ByteSource createSource(int kind)
	{
		if (kind != 2)
			throw new IllegalArgumentException("stream kind " + kind);
		return new ByteSource();
	}
}
