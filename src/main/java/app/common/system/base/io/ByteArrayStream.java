package app.common.system.base.io;

/**
 * A growable memory stream, or one over the given bytes.
 */
public class ByteArrayStream extends AbstractByteStream
{
	public ByteArrayStream()
	{
	}

	public ByteArrayStream(byte[] data)
	{
		super(data);
	}
}
