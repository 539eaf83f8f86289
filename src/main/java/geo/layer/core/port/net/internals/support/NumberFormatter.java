package geo.layer.core.port.net.internals.support;

import geo.layer.core.port.net.system.FormatProvider;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.runtime.core.lang.system.util.DecimalFormatter;

/**
 * .NET Byte and Int16 ToString(format, provider); a null format means "G". The byte is read as
 * unsigned, so (byte) -1 gives "255".
 */
public class NumberFormatter
{
	public static String formatByte(String format, byte value, FormatProvider provider)
	{
		return DecimalFormatter.formatInteger(format, value & 0xFF, 8, NumberFormatInfo.getInstance(provider));
	}

	public static String formatShort(String format, short value, FormatProvider provider)
	{
		return DecimalFormatter.formatInteger(format, value, 16, NumberFormatInfo.getInstance(provider));
	}
}
