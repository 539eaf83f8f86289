package pdf.engine.core.fonts.requests;

/**
 * A request naming the text (or file) a font is asked for.
 */
public class FontNameRequest
{
	public final String fontName;

	public FontNameRequest(String fontName)
	{
		this.fontName = fontName;
	}
}
