package app.media.core.graphics.internal.common.binary.conversion;

/**
 * Writes numbers into byte arrays in little-endian order.
 */
public final class ByteConverter
{
	public static final ByteConverter DEFAULT = new ByteConverter();

	private ByteConverter()
	{
	}

	/**
	 * Writes the low 32 bits of the value at the offset.
	 */
	public void putUInt32(long value, byte[] data, int offset)
	{
		for (int i = 0; i < 4; i++)
		{
			data[offset + i] = (byte) (value >> (8 * i));
		}
	}
}
