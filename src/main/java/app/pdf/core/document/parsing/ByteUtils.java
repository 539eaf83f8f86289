package app.pdf.core.document.parsing;

import java.nio.charset.StandardCharsets;

public final class ByteUtils
{
	private ByteUtils()
	{
	}

	public static String bytesToString(byte[] bytes)
	{
		return new String(bytes, StandardCharsets.ISO_8859_1);
	}

	public static boolean isWhitespace(char c)
	{
		return c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0;
	}

	/**
	 * True for the characters that end a name or keyword: PDF whitespace and delimiters.
	 */
	public static boolean isRegular(char c)
	{
		return isWhitespace(c) || "()<>[]{}/%".indexOf(c) >= 0;
	}

	/**
	 * A label (keyword or number) goes on while the next character is neither whitespace, a
	 * delimiter nor the end marker.
	 */
	public static boolean continuesLabel(String label, char next)
	{
		return next != '\uffff' && !isRegular(next);
	}
}
