package geo.layer.runtime.core.lang.system;

import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.runtime.core.lang.system.util.DecimalFormatter;

public class NumberFormatter
{
	public static boolean isPositiveInfinity(float value)
	{
		return value == Float.POSITIVE_INFINITY;
	}

	public static boolean isNegativeInfinity(float value)
	{
		return value == Float.NEGATIVE_INFINITY;
	}

	/**
	 * Single.ToString(provider): the shortest text that reads back to the same float.
	 */
	public static String format(float value, FormatProvider provider)
	{
		return DecimalFormatter.formatDouble(null, value, true, NumberFormatInfo.getInstance(provider));
	}

	/**
	 * Single.ToString() in the invariant culture.
	 */
	public static String toPlainString(float value)
	{
		return format(value, new NumberFormatInfo());
	}

	/**
	 * Single.ToString(format) in the invariant culture.
	 */
	public static String formatNumber(float value, String format)
	{
		return DecimalFormatter.formatDouble(format, value, true, new NumberFormatInfo());
	}

	/**
	 * The == of .NET floats: NaN equals nothing, and 0 equals -0.
	 */
	public static boolean sameAmount(float a, float b)
	{
		return a == b;
	}
}
