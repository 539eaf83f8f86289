/*
 * Decodes bytes to strings through fixed ISO-8859-1 and UTF-16LE instances. getDefault and
 * getDoubleByte return the same shared instance on every call.
 */
package app.pdf.core.runtime.base.lang.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encoding
{
	/**
	 * ISO-8859-1 maps each byte to one char, so decoding never fails and never drops bytes.
	 */
	private static final Encoding DEFAULT = new Encoding(StandardCharsets.ISO_8859_1);
	// Two bytes per character, low byte first.
	private static final Encoding DOUBLE_BYTE = new Encoding(StandardCharsets.UTF_16LE);

	private final Charset charset;

	private Encoding(Charset charset)
	{
		this.charset = charset;
	}

	public static Encoding getDefault()
	{
		return DEFAULT;
	}

	public static Encoding getDoubleByte()
	{
		return DOUBLE_BYTE;
	}

	public String getString(byte[] bytes)
	{
		return new String(bytes, charset);
	}
}
