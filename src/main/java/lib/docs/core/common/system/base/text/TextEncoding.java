/*
 * Pairs a Java Charset with accessors named after .NET encodings. Big-endian Unicode is UTF-16BE,
 * and both the byte and default encodings are ISO-8859-1, so each byte becomes the char of equal
 * value. The instances are shared.
 */
package lib.docs.core.common.system.base.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A character encoding under its .NET names.
 */
public final class TextEncoding
{
	private static final TextEncoding BIG_ENDIAN_UNICODE = new TextEncoding(StandardCharsets.UTF_16BE);
	// One char a byte, as PDF syntax is read.
	private static final TextEncoding BYTES = new TextEncoding(StandardCharsets.ISO_8859_1);

	private final Charset charset;

	private TextEncoding(Charset charset)
	{
		this.charset = charset;
	}

	public static TextEncoding bigEndianUnicode()
	{
		return BIG_ENDIAN_UNICODE;
	}

	public static TextEncoding byteEncoding()
	{
		return BYTES;
	}

	public static TextEncoding defaultEncoding()
	{
		// The same ISO-8859-1 instance as byteEncoding, not the platform charset.
		return BYTES;
	}

	public byte[] getBytes(String text)
	{
		return text.getBytes(charset);
	}

	public char[] getChars(byte[] data)
	{
		// Decodes through getString, so both use the same charset.
		return getString(data).toCharArray();
	}

	public String getString(byte[] data)
	{
		return new String(data, charset);
	}
}
