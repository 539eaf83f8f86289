/*
 * Parses .NET integer text: parse and parseWithProvider read a byte, and ShortParser reuses
 * parseInteger for Int16. parseInteger checks its arguments and strips a culture negative sign or
 * "+" in base 10, or a 0x prefix in base 16. It then adds up the digits, checking for overflow
 * after each one, and finally applies the sign and, in base 10 only, the type's range.
 */
package geo.layer.core.port.net.internals.support;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.FormatException;
import geo.layer.core.port.net.system.FormatProvider;
import geo.layer.core.port.net.system.OverflowException;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;

/**
 * .NET Byte parsing. Base 10 takes white space and a sign from the provider's culture; bases 2,
 * 8 and 16 take bare digits (16 also a 0x prefix) and read them as the type's bit pattern.
 */
public class ByteParser
{
	public static byte parse(String text, int radix, FormatProvider info)
	{
		// Range 0..255 over 8 bits; the cast keeps the low byte, so "255" or "FF" comes back as
		// (byte) -1.
		return (byte) parseInteger(text, radix, info, 0, 255, 8, "an unsigned byte");
	}

	public static byte parseWithProvider(String text, FormatProvider info)
	{
		return parse(text, 10, info);
	}

	static long parseInteger(String text, int radix, FormatProvider info, long min, long max, int bits, String type)
	{
		if (text == null)
			throw new ArgumentNullException("s");
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
			throw new ArgumentException("Invalid Base.");
		String s = text;
		boolean negative = false;
		if (radix == 10)
		{
			NumberFormatInfo nfi = NumberFormatInfo.getInstance(info);
			s = MessageFormatter.trim(s);
			// Only base 10 knows a sign; in other bases a "-" fails as a non-digit.
			negative = s.startsWith(nfi.getNegativeSign());
			if (negative || s.startsWith("+"))
				s = s.substring(negative ? nfi.getNegativeSign().length() : 1);
		}
		else if (radix == 16 && (s.startsWith("0x") || s.startsWith("0X")))
			s = s.substring(2);
		if (s.isEmpty())
			throw new FormatException("Input string was not in a correct format.");
		long value = 0;
		for (int i = 0; i < s.length(); i++)
		{
			int digit = Character.digit(s.charAt(i), radix);
			if (digit < 0)
				throw new FormatException("Input string was not in a correct format.");
			value = value * radix + digit;
			// Base 10 allows one past max so a negative minimum still fits, e.g. "-32768" reaches
			// 32768 = max + 1 and passes; other bases cap at the bit pattern, e.g. 16 bits allow
			// up to 65535. Checking each step keeps value far below long overflow.
			if (value > (radix == 10 ? max + 1 : (1L << bits) - 1))
				throw new OverflowException("Value was either too large or too small for " + type + ".");
		}
		if (negative)
			value = -value;
		// Catches what the loop let through, e.g. "+32768" for Int16 or "-1" for a byte.
		if (radix == 10 && (value < min || value > max))
			throw new OverflowException("Value was either too large or too small for " + type + ".");
		return value;
	}
}
