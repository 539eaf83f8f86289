/*
 * Wraps one Charset, fixed when the class loads, so the byte count and the bytes of a string
 * always agree.
 */
package geo.layer.imaging.core.internal.system.text;

import java.nio.charset.Charset;

/**
 * The platform's default encoding, used for layer names.
 */
public final class Charsets
{
	private static final Charsets DEFAULT = new Charsets(Charset.defaultCharset());
	private final Charset charset;

	private Charsets(Charset charset)
	{
		this.charset = charset;
	}

	public static Charsets getDefault()
	{
		return DEFAULT;
	}

	/**
	 * Counts by encoding, so it matches getBytes, replaced unmappable characters included.
	 */
	public int getByteCount(String text)
	{
		return text.getBytes(charset).length;
	}

	public byte[] getBytes(String text)
	{
		return text.getBytes(charset);
	}
}
