package geo.layer.text.fonts.common.util;

/**
 * Casts and unsigned conversions of the font readers. A type code is a .NET TypeCode: 8 UInt16, 10
 * UInt32.
 */
public final class ByteOps extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private ByteOps()
	{
	}

	/**
	 * The .NET "as" cast: the value as the given type, or null when it is not one.
	 */
	public static <T> T findAnnotation(Object value, Class<T> type)
	{
		return tryCast(value, type);
	}

	/**
	 * The value read as the unsigned type of the code, widened to a long.
	 */
	public static long offset(long value, int typeCode)
	{
		return value & (typeCode == 8 ? 0xFFFFL : 0xFFFFFFFFL);
	}

	public static long unsignedValue(Number value, int typeCode)
	{
		return offset(value.longValue(), typeCode);
	}

	public static int intValue(int value, int typeCode)
	{
		return (int) offset(value, typeCode);
	}
}
