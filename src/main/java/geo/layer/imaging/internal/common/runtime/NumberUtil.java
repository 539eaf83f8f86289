package geo.layer.imaging.internal.common.runtime;

public final class NumberUtil
{
	/**
	 * Reads the low 32 bits as an unsigned number: -1 gives 4294967295.
	 */
	public static long toUnsigned(long value)
	{
		return value & 0xFFFFFFFFL;
	}

	/**
	 * Keeps the low 8 bits.
	 */
	public static byte toByte(long value)
	{
		return (byte) value;
	}
}
