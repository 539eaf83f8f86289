package geo.layer.imaging.core.internal.system.operators;

import geo.layer.imaging.core.internal.system.util.TypeInfo;

/**
 * Type tests, casts and numeric narrowing used by the layer code.
 */
public final class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private BlockUtil()
	{
	}

	public static TypeInfo toType(Class<?> type)
	{
		return new TypeInfo(type);
	}

	public static boolean isInstance(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}

	/**
	 * Truncates toward zero and keeps the low 8 bits, as an unchecked C# byte cast: 51.9 gives 51.
	 */
	public static byte castToByte(double value)
	{
		return (byte) (long) value;
	}

	/**
	 * Narrows a value of the given byte size to int; an int stays as it is.
	 */
	public static int castToInt32(long value, int size)
	{
		return size >= 8 ? (int) value : (int) (value & ((1L << (size * 8)) - 1));
	}
}
