package lib.docs.core.pdf.io;

import app.pdf.core.document.parsing.ByteUtils;
import lib.docs.core.common.system.base.InvalidFormatException;
import lib.docs.core.pdf.io.serialization.PdfFormatException;

/**
 * Char and byte helpers of PDF string syntax. A PDF string holds bytes, kept one char a byte.
 */
public final class TextUtils
{
	private TextUtils()
	{
	}

	public static String bytesToString(byte[] data)
	{
		return ByteUtils.bytesToString(data);
	}

	/**
	 * Each char cut to its low byte.
	 */
	public static byte[] toBytes(String text)
	{
		byte[] data = new byte[text.length()];
		for (int i = 0; i < data.length; i++)
		{
			data[i] = (byte) text.charAt(i);
		}
		return data;
	}

	public static boolean isNullOrEmpty(String text)
	{
		return text == null || text.isEmpty();
	}

	/**
	 * The six PDF white-space chars: NUL, tab, line feed, form feed, carriage return and space.
	 */
	public static boolean isWhitespace(char c)
	{
		return ByteUtils.isWhitespace(c);
	}

	/**
	 * Chars a literal string writes after a backslash.
	 */
	public static boolean needsEscape(char c)
	{
		return c == '(' || c == ')' || c == '\\';
	}

	/**
	 * The char a backslash escape stands for: \n, \r, \t, \b and \f are control chars, any other
	 * char stands for itself.
	 */
	public static char unescape(char c)
	{
		switch (c)
		{
			case 'n':
				return '\n';
			case 'r':
				return '\r';
			case 't':
				return '\t';
			case 'b':
				return '\b';
			case 'f':
				return '\f';
			default:
				return c;
		}
	}

	public static char hexToChar(char high, char low)
	{
		return (char) (hexDigit(high) << 4 | hexDigit(low));
	}

	private static int hexDigit(char c)
	{
		int digit = Character.digit(c, 16);
		if (digit < 0)
		{
			throw new PdfFormatException("Invalid hex digit '" + c + "'");
		}
		return digit;
	}

	/**
	 * The value of one to three octal digits; a digit 8 or 9 is invalid.
	 */
	public static int parseOctal(String digits)
	{
		int value = 0;
		for (int i = 0; i < digits.length(); i++)
		{
			char c = digits.charAt(i);
			if (c < '0' || c > '7')
			{
				throw new InvalidFormatException();
			}
			value = value * 8 + c - '0';
		}
		return value;
	}

	/**
	 * Upper-case hex, padded with zeros to the given number of digits.
	 */
	public static String toHex(char c, int digits)
	{
		String hex = Integer.toHexString(c).toUpperCase();
		while (hex.length() < digits)
		{
			hex = "0" + hex;
		}
		return hex;
	}

	/**
	 * Three octal digits, so that a digit following the escape is not read into it.
	 */
	public static String toOctal(char c)
	{
		String octal = Integer.toOctalString(c);
		while (octal.length() < 3)
		{
			octal = "0" + octal;
		}
		return octal;
	}
}
