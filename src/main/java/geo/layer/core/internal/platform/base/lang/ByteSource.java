package geo.layer.core.internal.platform.base.lang;

import java.nio.ByteBuffer;

/**
 * The moment it was made, as bytes: milliseconds since 1970 UTC, eight bytes big-endian.
 */
public class ByteSource
{
	private final long time = System.currentTimeMillis();

	public byte[] getBytes()
	{
		return ByteBuffer.allocate(8).putLong(time).array();
	}
}
