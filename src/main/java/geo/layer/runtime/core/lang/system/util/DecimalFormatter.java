/*
 * Formats integers, doubles, floats and Decimal values under .NET numeric format strings. Each
 * entry point turns its value into an exact BigDecimal and calls formatNumber, which handles a
 * letter plus up to nine digits as a standard specifier and hands anything else to a
 * java.text.DecimalFormat pattern. The standard branches share helpers for fixed-point, scientific
 * and plain output, all rounding half-up, and take every sign and separator from the given
 * NumberFormatInfo.
 */
package geo.layer.runtime.core.lang.system.util;

import geo.layer.runtime.core.lang.system.Decimal;
import geo.layer.runtime.core.lang.system.FormatProvider;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * .NET numeric format strings: the standard ones (C, D, E, F, G, N, P, R, X with an optional
 * precision) and custom patterns such as "#,##0.00". Midpoints round away from zero.
 */
public final class DecimalFormatter
{
	/**
	 * Longer digit runs fail this match and fall through to custom patterns.
	 */
	private static final Pattern STANDARD = Pattern.compile("([A-Za-z])(\\d{0,9})");

	private DecimalFormatter()
	{
	}

	public static String format(String format, Decimal value, FormatProvider provider)
	{
		return formatNumber(format, toBigDecimal(value), 0, 0, NumberFormatInfo.getInstance(provider));
	}

	/**
	 * The exact value of a Decimal, read back from its bits.
	 */
	public static BigDecimal toBigDecimal(Decimal value)
	{
		int[] bits = Decimal.toBits(value);
		// The three low ints form a 96-bit unsigned magnitude; the 0xFFFFFFFFL mask stops each
		// from sign-extending.
		BigInteger magnitude = BigInteger.valueOf(bits[2] & 0xFFFFFFFFL).shiftLeft(64)
				.or(BigInteger.valueOf(bits[1] & 0xFFFFFFFFL).shiftLeft(32))
				.or(BigInteger.valueOf(bits[0] & 0xFFFFFFFFL));
		// Bits 16 to 23 of the flags int hold the scale, and its sign bit holds the sign.
		BigDecimal result = new BigDecimal(magnitude, (bits[3] >> 16) & 0xFF);
		return bits[3] < 0 ? result.negate() : result;
	}

	/**
	 * An integer of the given bit width; X writes negative values in two's complement.
	 */
	public static String formatInteger(String format, long value, int bits, NumberFormatInfo info)
	{
		return formatNumber(format, BigDecimal.valueOf(value), bits, 0, info);
	}

	/**
	 * A double, or a float when single is set; G without precision gives the shortest text that
	 * reads back to the same value.
	 */
	public static String formatDouble(String format, double value, boolean single, NumberFormatInfo info)
	{
		if (Double.isNaN(value))
			return info.getNaNSymbol();
		if (Double.isInfinite(value))
			return (value < 0 ? info.getNegativeSign() : "") + info.getInfinitySymbol();
		// Going through Float.toString or Double.toString gives the short decimal text instead of
		// the full binary expansion, so 0.1 stays 0.1 rather than dozens of digits.
		BigDecimal exact = new BigDecimal(single ? Float.toString((float) value) : Double.toString(value));
		return formatNumber(format, exact, 0, single ? 7 : 15, info);
	}

	/**
	 * bits is the width of an integer type (0 for other values); roundTrip is the digit count
	 * past which G switches to exponent form for a double (15) or float (7), 0 for a decimal.
	 */
	static String formatNumber(String format, BigDecimal value, int bits, int roundTrip, NumberFormatInfo info)
	{
		if (format == null || format.isEmpty())
			format = "G";
		Matcher m = STANDARD.matcher(format);
		if (!m.matches())
			return custom(format, value, info);
		char f = format.charAt(0);
		// Missing digits give -1, which each branch maps to its own default: 2 for F, N, C and P,
		// 6 for E, none for G.
		int precision = m.group(2).isEmpty() ? -1 : Integer.parseInt(m.group(2));
		String neg = value.signum() < 0 ? info.getNegativeSign() : "";
		switch (Character.toUpperCase(f))
		{
			case 'D':
				// D and X apply only to integer types; bits is 0 for doubles and decimals.
				if (bits == 0)
					throw new FormatException("Format specifier was invalid.");
				// 42 with D5 gives 00042, and -42 gives -00042.
				return neg + zeros(value.toBigInteger().abs().toString(), precision);
			case 'X':
				if (bits == 0)
					throw new FormatException("Format specifier was invalid.");
				BigInteger v = value.toBigInteger();
				// Adding 2^bits shows the two's complement: -1 as a 32-bit int becomes ffffffff.
				if (v.signum() < 0)
					v = v.add(BigInteger.ONE.shiftLeft(bits));
				String hex = zeros(v.toString(16), precision);
				return f == 'X' ? hex.toUpperCase(Locale.ROOT) : hex;
			case 'F':
				return fixed(value, precision < 0 ? 2 : precision, null, info.getNumberDecimalSeparator(), info);
			case 'N':
				return fixed(value, precision < 0 ? 2 : precision, info.getNumberGroupSeparator(), info.getNumberDecimalSeparator(), info);
			case 'C':
				// Rounding first means the sign comes from the rounded value: -0.001 with C2
				// becomes 0.00 and shows no minus sign.
				BigDecimal c = value.setScale(precision < 0 ? 2 : precision, RoundingMode.HALF_UP);
				return (c.signum() < 0 ? neg : "") + info.getCurrencySymbol()
						+ fixed(c.abs(), c.scale(), info.getNumberGroupSeparator(), info.getCurrencyDecimalSeparator(), info);
			case 'P':
				// The value is scaled by 100 before rounding: 0.1234 with P1 gives 12.3, a space,
				// then the percent symbol.
				return fixed(value.movePointRight(2), precision < 0 ? 2 : precision, info.getNumberGroupSeparator(), info.getNumberDecimalSeparator(), info)
						+ " " + info.getPercentSymbol();
			case 'E':
				// Precision counts digits after the point, so one more significant digit is kept,
				// with at least three exponent digits: 1234.5 with E2 gives 1.23E+003.
				return scientific(value, (precision < 0 ? 6 : precision) + 1, false, f, 3, info);
			case 'G':
			case 'R':
				// R is handled as G; a lower-case letter gives a lower-case exponent letter.
				return general(value, precision, bits, roundTrip, f == 'g' || f == 'r' ? 'e' : 'E', info);
			default:
				// Any other letter is rejected rather than read as a custom pattern.
				throw new FormatException("Format specifier was invalid.");
		}
	}

	private static String general(BigDecimal value, int precision, int bits, int roundTrip, char e, NumberFormatInfo info)
	{
		BigDecimal r = value;
		int limit;
		if (precision > 0)
		{
			r = value.round(new MathContext(precision, RoundingMode.HALF_UP));
			limit = precision;
		}
		else if (roundTrip > 0)
			limit = Math.max(roundTrip, value.stripTrailingZeros().precision());
		else
			return plain(value, info);
		if (r.signum() == 0)
			return plain(BigDecimal.ZERO, info);
		// point counts digits before the decimal point, negative for zeros after it: 0.00012 gives
		// -3 and prints plainly, while 0.000012 gives -4 and takes exponent form.
		int point = r.precision() - r.scale();
		if (point > limit || point < -3)
			return scientific(r, r.precision(), true, e, 2, info);
		r = r.stripTrailingZeros();
		return plain(r.scale() < 0 ? r.setScale(0) : r, info);
	}

	private static String plain(BigDecimal value, NumberFormatInfo info)
	{
		// The sign is stripped and added back so the culture's minus sign replaces Java's.
		String s = value.abs().toPlainString().replace(".", info.getNumberDecimalSeparator());
		return (value.signum() < 0 ? info.getNegativeSign() : "") + s;
	}

	private static String fixed(BigDecimal value, int decimals, String group, String point, NumberFormatInfo info)
	{
		// 2.345 with F2 rounds to 2.35; with 0 decimals no separator is written.
		BigDecimal r = value.setScale(decimals, RoundingMode.HALF_UP);
		String s = r.abs().toPlainString();
		int dot = s.indexOf('.');
		String whole = dot < 0 ? s : s.substring(0, dot);
		if (group != null)
		{
			StringBuilder sb = new StringBuilder(whole);
			// Separators go every three digits from the right: 1234567 becomes 1,234,567, and the
			// loop stops before index 0 so none lead.
			for (int i = whole.length() - 3; i > 0; i -= 3)
				sb.insert(i, group);
			whole = sb.toString();
		}
		// The sign is taken from the rounded value, so -0.001 with F2 prints 0.00.
		return (r.signum() < 0 ? info.getNegativeSign() : "") + whole + (dot < 0 ? "" : point + s.substring(dot + 1));
	}

	/**
	 * d.ddd followed by the exponent; trim drops trailing zeros of the mantissa.
	 */
	private static String scientific(BigDecimal value, int digits, boolean trim, char e, int expDigits, NumberFormatInfo info)
	{
		BigDecimal r = value.round(new MathContext(digits, RoundingMode.HALF_UP));
		String u = r.unscaledValue().abs().toString();
		// The exponent places the point after the first digit of the unscaled value.
		int exp = r.signum() == 0 ? 0 : u.length() - r.scale() - 1;
		StringBuilder m = new StringBuilder(u);
		// Short mantissas are padded: 5 with E3 gives 5.000E+000.
		while (m.length() < digits)
			m.append('0');
		if (trim)
			while (m.length() > 1 && m.charAt(m.length() - 1) == '0')
				m.setLength(m.length() - 1);
		if (m.length() > 1)
			m.insert(1, info.getNumberDecimalSeparator());
		String sign = r.signum() < 0 ? info.getNegativeSign() : "";
		// A positive exponent always gets "+"; a negative one gets the culture's minus sign.
		return sign + m + e + (exp < 0 ? info.getNegativeSign() : "+") + zeros(Integer.toString(Math.abs(exp)), expDigits);
	}

	private static String custom(String format, BigDecimal value, NumberFormatInfo info)
	{
		// Root-locale symbols are used with only the decimal, group and minus signs replaced by
		// the first character of the culture's.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
		symbols.setDecimalSeparator(info.getNumberDecimalSeparator().charAt(0));
		symbols.setGroupingSeparator(info.getNumberGroupSeparator().charAt(0));
		symbols.setMinusSign(info.getNegativeSign().charAt(0));
		// A .NET-style pattern such as 0.00E+00 reaches DecimalFormat as 0.00E00.
		DecimalFormat df = new DecimalFormat(format.replace("E+", "E"), symbols);
		// DecimalFormat rounds half-even by default; this makes custom patterns round like the
		// standard specifiers.
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(value);
	}

	private static String zeros(String digits, int width)
	{
		StringBuilder sb = new StringBuilder();
		// A width of -1, or one not above the text length, leaves the digits unchanged.
		for (int i = digits.length(); i < width; i++)
			sb.append('0');
		return sb.append(digits).toString();
	}
}
