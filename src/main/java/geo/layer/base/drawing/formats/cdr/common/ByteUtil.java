/*
 * Reads little-endian 32-bit ints from byte arrays.
 */
package geo.layer.base.drawing.formats.cdr.common;

/**
 * Little-endian reads from byte arrays.
 */
public final class ByteUtil
{
	private ByteUtil()
	{
	}

	public static int readInt(byte[] buffer, int offset)
	{
		// For example, bytes 01 02 00 00 give 513; masking stops a negative byte spreading its
		// sign.
		return (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8
			| (buffer[offset + 2] & 0xFF) << 16 | (buffer[offset + 3] & 0xFF) << 24;
	}
}
