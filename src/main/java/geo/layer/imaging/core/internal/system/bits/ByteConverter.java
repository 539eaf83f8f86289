package geo.layer.imaging.core.internal.system.bits;

/**
 * Big-endian byte forms of integers, the byte order of PSD files.
 */
public final class ByteConverter
{
	private ByteConverter()
	{
	}

	public static byte[] int16ToBytes(int value)
	{
		return new byte[] { (byte) (value >> 8), (byte) value };
	}

	public static byte[] int32ToBytes(int value)
	{
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	/**
	 * The low 32 bits of value, so 0xFFFFFFFFL gives four 0xFF bytes.
	 */
	public static byte[] uint32ToBytes(long value)
	{
		return int32ToBytes((int) value);
	}
}
