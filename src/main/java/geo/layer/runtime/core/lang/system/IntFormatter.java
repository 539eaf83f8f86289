package geo.layer.runtime.core.lang.system;

import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.runtime.core.lang.system.util.DecimalFormatter;

/**
 * Int32.ToString with a .NET format string and culture; the current culture when none is given.
 */
public final class IntFormatter
{
	public static String format(int value)
	{
		return format(value, null, null);
	}

	public static String format(int value, FormatProvider provider)
	{
		return format(value, null, provider);
	}

	public static String format(int value, String format, FormatProvider provider)
	{
		return DecimalFormatter.formatInteger(format, value, 32, NumberFormatInfo.getInstance(provider));
	}
}
