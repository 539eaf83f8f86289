/*
 * Converts Decimal values and boxed numbers to the primitive types. Integer results go through
 * round and then the matching Decimal conversion. Float and double results skip the rounding step.
 */
package geo.layer.runtime.core.lang.system;

import geo.layer.runtime.core.lang.system.exceptions.OverflowException;
import geo.layer.runtime.core.lang.system.util.DecimalFormatter;

import java.math.RoundingMode;

/**
 * .NET Convert. Unlike the Decimal casts, which truncate, the integer conversions first round
 * to the nearest integer, halves to even: 2.5 gives 2 and 3.5 gives 4.
 */
public class Convert
{
	private static Decimal round(Decimal value)
	{
		// Rounds through BigDecimal to scale 0 with HALF_EVEN: -1.5 gives -2, 0.5 gives 0 and 2.6
		// gives 3.
		return Decimal.fromBigDecimal(DecimalFormatter.toBigDecimal(value).setScale(0, RoundingMode.HALF_EVEN));
	}

	public static boolean toBoolean(Decimal value)
	{
		return !value.isZero();
	}

	public static byte toByte(Decimal value)
	{
		return Decimal.toByte(round(value));
	}

	public static byte toSByte(Decimal value)
	{
		// Rounds to an Int32, then checks the signed byte range here: 127.5 rounds to 128 and
		// throws, while -128.4 gives -128.
		int result = Decimal.toInt32(round(value));
		if (result < Byte.MIN_VALUE || result > Byte.MAX_VALUE)
			throw new OverflowException("Value was either too large or too small for a signed byte.");
		return (byte) result;
	}

	public static short toInt16(Decimal value)
	{
		return Decimal.toInt16(round(value));
	}

	public static int toUInt16(Decimal value)
	{
		return Decimal.toUInt16(round(value));
	}

	public static int toInt32(Decimal value)
	{
		return Decimal.toInt32(round(value));
	}

	public static long toUInt32(Decimal value)
	{
		return Decimal.toUInt32(round(value));
	}

	public static long toInt64(Decimal value)
	{
		return Decimal.toInt64(round(value));
	}

	public static long toUInt64(Decimal value)
	{
		return Decimal.toUInt64(round(value));
	}

	public static float toSingle(Decimal value)
	{
		// No rounding for floating results; the Decimal is converted as it is.
		return Decimal.toFloat(value);
	}

	public static double toDouble(Decimal value)
	{
		return Decimal.toDouble(value);
	}

	public static double toDouble(boolean value)
	{
		return value ? 1 : 0;
	}

	public static int objectToInt32(Object value)
	{
		long result = objectToInt64(value);
		// Casting to int and comparing catches a long outside the int range: 2^31 casts to a
		// different int and throws.
		if (result != (int) result)
			throw new OverflowException("Value was either too large or too small for an Int32.");
		return (int) result;
	}

	/**
	 * A boxed number; a double or float rounds halves to even, like the Decimal conversions.
	 */
	public static long objectToInt64(Object value)
	{
		if (value instanceof Double || value instanceof Float)
		{
			// rint rounds halves to even, so 1.5 gives 2.0 and -0.5 gives -0.0.
			double d = Math.rint(((Number) value).doubleValue());
			// NaN fails every comparison, so the negated test also throws for NaN. The upper bound
			// is exclusive because 2^63 is one past Long.MAX_VALUE.
			if (!(d >= Long.MIN_VALUE && d < 0x1p63))
				throw new OverflowException("Value was either too large or too small for an Int64.");
			return (long) d;
		}
		// Other Number types use their own longValue, with no range check here.
		return ((Number) value).longValue();
	}

	/**
	 * Convert.ToString(object) in the invariant culture: null gives "".
	 */
	public static String convert(Object value)
	{
		return value == null ? "" : value.toString();
	}

	public static double objectToDouble(Object value)
	{
		return ((Number) value).doubleValue();
	}
}
