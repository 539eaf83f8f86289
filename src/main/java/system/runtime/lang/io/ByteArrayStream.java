/*
 * Wraps the base memory stream and adds length(), which returns whatever getLength() reports.
 */
package system.runtime.lang.io;

/**
 * A growable in-memory byte stream.
 */
public class ByteArrayStream extends app.common.system.base.io.ByteArrayStream
{
	public ByteArrayStream()
	{
	}

	public ByteArrayStream(byte[] data)
	{
		super(data);
	}

	public long length()
	{
		return getLength();
	}
}
