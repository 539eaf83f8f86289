package app.media.core.graphics.internal.common.text;

import java.nio.charset.Charset;

/**
 * A character encoding; the default one is the platform's.
 */
public final class TextEncoding
{
	private final Charset charset;

	private TextEncoding(Charset charset)
	{
		this.charset = charset;
	}

	public static TextEncoding getDefault()
	{
		return new TextEncoding(Charset.defaultCharset());
	}

	public byte[] getBytes(String text)
	{
		return text.getBytes(charset);
	}
}
