/*
 * Wraps US-ASCII or UTF-8 in a .NET-style encoding for converting strings to bytes and byte ranges
 * back to strings.
 */
package geo.layer.core.imaging.internal.shared.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A text encoding (.NET Encoding) for the block code: ASCII or UTF-8.
 */
public final class Charsets
{
	/**
	 * The constructor is private, so these two shared instances are the only ones.
	 */
	private static final Charsets ASCII = new Charsets(StandardCharsets.US_ASCII);
	private static final Charsets UTF8 = new Charsets(StandardCharsets.UTF_8);

	private final Charset charset;

	private Charsets(Charset charset)
	{
		this.charset = charset;
	}

	public static Charsets ascii()
	{
		return ASCII;
	}

	public static Charsets utf8()
	{
		return UTF8;
	}

	public byte[] getBytes(String text)
	{
		return text.getBytes(charset);
	}

	public String getString(byte[] bytes, int index, int count)
	{
		return new String(bytes, index, count, charset);
	}
}
