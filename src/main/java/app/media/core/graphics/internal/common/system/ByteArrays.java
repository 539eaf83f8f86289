package app.media.core.graphics.internal.common.system;

public final class ByteArrays
{
	private ByteArrays()
	{
	}

	/**
	 * The little-endian 16-bit word at the offset.
	 */
	public static int readUInt16(byte[] data, int offset)
	{
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
	}
}
