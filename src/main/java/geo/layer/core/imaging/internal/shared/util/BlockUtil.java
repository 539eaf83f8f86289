package geo.layer.core.imaging.internal.shared.util;

/**
 * Type tests and conversions for the block code.
 */
public final class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private BlockUtil()
	{
	}

	public static boolean isInstance(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}

	/**
	 * Checks that value fits the integer type of the .NET TypeCode (5 SByte, 6 Byte, 7 Int16,
	 * 8 UInt16, 9 Int32) and returns it.
	 */
	public static int convertInt(int value, int typeCode)
	{
		int min;
		int max;
		switch (typeCode)
		{
			case 5: min = Byte.MIN_VALUE; max = Byte.MAX_VALUE; break;
			case 6: min = 0; max = 0xFF; break;
			case 7: min = Short.MIN_VALUE; max = Short.MAX_VALUE; break;
			case 8: min = 0; max = 0xFFFF; break;
			case 9: return value;
			default: throw new IllegalArgumentException("Type code " + typeCode + " is no integer type an int converts to.");
		}
		if (value < min || value > max)
			throw new ArithmeticException("Value " + value + " was either too large or too small for type code " + typeCode + ".");
		return value;
	}
}
