package geo.layer.core.port.net.internals.support;

import geo.layer.core.port.net.system.FormatProvider;

/**
 * .NET Int16 parsing by the rules of ByteParser: "-32768" in base 10, "8000" in base 16.
 */
public class ShortParser
{
	public static short parse(String text, int radix, FormatProvider info)
	{
		return (short) ByteParser.parseInteger(text, radix, info, Short.MIN_VALUE, Short.MAX_VALUE, 16, "an Int16");
	}
}
