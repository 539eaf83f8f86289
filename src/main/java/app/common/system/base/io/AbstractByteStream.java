package app.common.system.base.io;

/**
 * The stream port's byte stream: a stream in memory (MemoryStream).
 */
public class AbstractByteStream extends geo.layer.engine.core.common.io.ByteArrayStream implements lib.doc.engine.common.base.system.io.AbstractByteStream
{
	public AbstractByteStream()
	{
	}

	public AbstractByteStream(byte[] data)
	{
		super(data);
	}

	/**
	 * False once closed.
	 */
	public boolean isOpen()
	{
		return isReadable();
	}

	public long seek(long offset, int origin)
	{
		return transform(offset, origin);
	}
}
