package pdf.engine.core.fonts.loading;

import geo.layer.engine.fonts.FontCache;
import geo.layer.engine.fonts.PdfFontBase;
import pdf.engine.core.errors.FontLoadException;
import pdf.engine.core.fonts.files.FontFileHandle;
import pdf.engine.core.fonts.programs.FontRecord;

/**
 * Finds the font file for a font name among the fonts of the font cache.
 */
public final class FontLoader
{
	private FontLoader()
	{
	}

	/**
	 * The file of the name; an embedded font's name must match exactly, another may drop its style
	 * suffix. With substitute, any known font stands in; otherwise null when the name is unknown.
	 */
	public static FontFileHandle loadFromName(String name, boolean embedded, boolean substitute)
	{
		FontCache cache = FontCache.getInstance();
		FontRecord record = embedded ? cache.find(name) : cache.lookup(name, true);
		if (record == null && substitute)
		{
			record = cache.any();
		}
		return record == null ? null : new FontFileHandle(name, record);
	}

	/**
	 * The file that shows the font: its own name's, else a substitute.
	 */
	public static FontFileHandle loadHandle(PdfFontBase font)
	{
		FontFileHandle handle = loadFromName(font.getBaseFontName(), false, true);
		if (handle == null)
		{
			throw new FontLoadException("No font to show " + font.getBaseFontName());
		}
		return handle;
	}
}
