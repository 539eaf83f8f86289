package lib.doc.engine.common.base.system.io;

/**
 * A byte stream over an array, growing when made empty.
 */
public class ByteArrayStream extends geo.layer.engine.core.common.io.ByteArrayStream implements AbstractByteStream
{
	public ByteArrayStream()
	{
	}

	public ByteArrayStream(byte[] buffer)
	{
		super(buffer);
	}

	public void seekTo(long position)
	{
		setPosition(position);
	}

	public long size()
	{
		return getLength();
	}
}
