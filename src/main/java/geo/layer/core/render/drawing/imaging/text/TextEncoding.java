package geo.layer.core.render.drawing.imaging.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding
{
	// Two bytes per character, low byte first, as metafile strings are stored.
	private static final TextEncoding UNICODE = new TextEncoding(StandardCharsets.UTF_16LE);

	private final Charset charset;

	private TextEncoding(Charset charset)
	{
		this.charset = charset;
	}

	public static TextEncoding getUnicode()
	{
		return UNICODE;
	}

	public String getString(byte[] bytes, int index, int count)
	{
		return new String(bytes, index, count, charset);
	}
}
