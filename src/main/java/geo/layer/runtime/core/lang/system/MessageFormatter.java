package geo.layer.runtime.core.lang.system;

import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import geo.layer.runtime.core.lang.system.globalization.LocaleSource;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.runtime.core.lang.system.util.DecimalFormatter;

import java.math.BigDecimal;

/**
 * .NET string helpers. format is composite formatting: "{index[,alignment][:format]}", with
 * "{{" and "}}" for literal braces.
 */
public class MessageFormatter
{
	private static final String BAD_FORMAT = "Input string was not in a correct format.";

	public static final String EMPTY = "";

	public static String format(String format, Object... args)
	{
		return format(null, format, args);
	}

	public static String format(FormatProvider provider, String format, Object... args)
	{
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < format.length())
		{
			char c = format.charAt(i++);
			boolean doubled = i < format.length() && format.charAt(i) == c;
			if (c == '}' && !doubled)
				throw new FormatException(BAD_FORMAT);
			if (c != '{' || doubled)
			{
				sb.append(c);
				i += doubled && (c == '{' || c == '}') ? 1 : 0;
				continue;
			}
			int end = format.indexOf('}', i);
			if (end < 0)
				throw new FormatException(BAD_FORMAT);
			String item = format.substring(i, end);
			i = end + 1;
			int colon = item.indexOf(':');
			String itemFormat = colon < 0 ? null : item.substring(colon + 1);
			String head = colon < 0 ? item : item.substring(0, colon);
			int comma = head.indexOf(',');
			int index, width;
			try
			{
				index = Integer.parseInt((comma < 0 ? head : head.substring(0, comma)).trim());
				width = comma < 0 ? 0 : Integer.parseInt(head.substring(comma + 1).trim());
			}
			catch (NumberFormatException e)
			{
				throw new FormatException(BAD_FORMAT);
			}
			if (index < 0 || index >= args.length)
				throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
			String text = formatArgument(args[index], itemFormat, provider);
			for (int pad = Math.abs(width) - text.length(); pad > 0 && width > 0; pad--)
				sb.append(' ');
			sb.append(text);
			for (int pad = -width - text.length(); pad > 0; pad--)
				sb.append(' ');
		}
		return sb.toString();
	}

	private static String formatArgument(Object arg, String format, FormatProvider provider)
	{
		NumberFormatInfo info = NumberFormatInfo.getInstance(provider);
		if (arg == null)
			return "";
		if (arg instanceof Formattable)
			return ((Formattable) arg).format(format, provider);
		if (arg instanceof Double || arg instanceof Float)
			return DecimalFormatter.formatDouble(format, ((Number) arg).doubleValue(), arg instanceof Float, info);
		if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte)
		{
			int bits = arg instanceof Long ? 64 : arg instanceof Integer ? 32 : arg instanceof Short ? 16 : 8;
			return DecimalFormatter.formatInteger(format, ((Number) arg).longValue(), bits, info);
		}
		if (arg instanceof BigDecimal)
			return DecimalFormatter.format(format, Decimal.fromBigDecimal((BigDecimal) arg), provider);
		if (arg instanceof Boolean)
			return (Boolean) arg ? "True" : "False";
		return arg.toString();
	}

	/**
	 * String.Concat: null parts count as empty.
	 */
	public static String concat(Object... parts)
	{
		StringBuilder sb = new StringBuilder();
		for (Object part : parts)
			if (part != null)
				sb.append(part);
		return sb.toString();
	}

	public static String concatPair(Object a, Object b)
	{
		return concat(a, b);
	}

	/**
	 * a, the separator and b joined.
	 */
	public static String join(String a, char separator, String b)
	{
		return concat(a, separator, b);
	}

	/**
	 * A message for the resource key; messages are kept in English, so the key is the message.
	 */
	public static String lookup(String key)
	{
		return key;
	}

	/**
	 * A type or chunk name as it is shown: in capitals, and empty for no name.
	 */
	public static String formatName(String name)
	{
		return name == null ? EMPTY : name.toUpperCase(java.util.Locale.ROOT);
	}

	public static String join(String... parts)
	{
		return concat(parts);
	}

	/**
	 * The == of .NET strings: equal text, or both null.
	 */
	/**
	 * Regex.IsMatch: whether the pattern matches anywhere in the input.
	 */
	public static boolean isMatch(String input, String pattern)
	{
		return java.util.regex.Pattern.compile(pattern).matcher(input).find();
	}

	public static boolean areEqual(String a, String b)
	{
		return java.util.Objects.equals(a, b);
	}

	public static boolean stringEquals(String a, String b)
	{
		return areEqual(a, b);
	}

	public static boolean namesEqual(String a, String b)
	{
		return areEqual(a, b);
	}

	public static boolean namesMatch(String a, String b)
	{
		return areEqual(a, b);
	}

	public static final String EMPTY_TEXT = EMPTY;

	public static boolean isNull(String s)
	{
		return s == null;
	}

	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.isEmpty();
	}

	public static char[] toCharArray(String s)
	{
		return s.toCharArray();
	}

	/**
	 * A name and its suffix joined, e.g. "rdf" and ":li".
	 */
	public static String qualify(String name, String suffix)
	{
		return concat(name, suffix);
	}

	/**
	 * String.Normalize(): Unicode normalization form C.
	 */
	public static String normalize(String s)
	{
		return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFC);
	}

	public static String toLowerCase(String s, LocaleSource culture)
	{
		return s.toLowerCase(culture.getLocale());
	}

	/**
	 * String.Split(char): empty parts are kept, trailing ones too.
	 */
	public static String[] split(String s, char separator)
	{
		return s.split(java.util.regex.Pattern.quote(String.valueOf(separator)), -1);
	}

	public static int indexOf(String s, char value)
	{
		return s.indexOf(value);
	}

	public static String substringFrom(String s, int start)
	{
		return s.substring(start);
	}

	public static boolean contains(String s, String value)
	{
		return s.contains(value);
	}

	public static int indexOf(String s, String value)
	{
		return s.indexOf(value);
	}

	public static String replace(String s, String oldValue, String newValue)
	{
		return s.replace(oldValue, newValue);
	}

	/**
	 * Like .NET Substring, the second argument is a length, not an end index.
	 */
	public static String substring(String s, int start, int length)
	{
		return s.substring(start, start + length);
	}

	/**
	 * Removes white space at both ends, no-break spaces included.
	 */
	public static String trim(String s)
	{
		int b = 0, e = s.length();
		while (b < e && isWhiteSpace(s.charAt(b)))
			b++;
		while (e > b && isWhiteSpace(s.charAt(e - 1)))
			e--;
		return s.substring(b, e);
	}

	private static boolean isWhiteSpace(char c)
	{
		return Character.isWhitespace(c) || Character.isSpaceChar(c);
	}

	/**
	 * Ordinal string equality; both null counts as equal.
	 */
	public static boolean sameText(String a, String b)
	{
		return areEqual(a, b);
	}

	public static String wrap(String prefix, String text, char suffix)
	{
		return concat(prefix, text, suffix);
	}

	/**
	 * Whether a boxed value of the named enum type is one of its defined values 0..maxValue.
	 */
	public static boolean verify(String typeName, Object value, short maxValue)
	{
		long v = ((Number) value).longValue();
		return v >= 0 && v <= maxValue;
	}
}
