package geo.layer.engine.core.util;

/**
 * Unchecked conversions between integer types; the type code names the source's .NET type
 * (5 SByte, 6 Byte, 7 Int16, 9 Int32).
 */
public final class ByteOps
{
	private ByteOps()
	{
	}

	public static byte toByte(int value, int typeCode)
	{
		return (byte) value;
	}

	public static short toShort(int value, int typeCode)
	{
		return (short) value;
	}

	/**
	 * A .NET Byte (code 6) reads 0 to 255; any other source keeps its sign.
	 */
	public static int toUnsigned(byte value, int typeCode)
	{
		return typeCode == 6 ? value & 0xFF : value;
	}
}
