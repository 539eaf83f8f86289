package pdf.engine.core.fonts.files.registry;

import geo.layer.engine.fonts.FontCache;
import pdf.engine.core.fonts.files.FontFileHandle;
import pdf.engine.core.fonts.programs.FontRecord;

/**
 * Makes font files known to the font cache under their names.
 */
public final class FontFileRegistrar
{
	private FontFileRegistrar()
	{
	}

	public static void register(FontFileHandle file, FontRecord record)
	{
		FontCache.getInstance().add(file.getName(), record);
	}
}
