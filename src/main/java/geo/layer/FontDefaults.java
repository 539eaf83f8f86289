package geo.layer;

public final class FontDefaults
{
	public static final float DEFAULT_SIZE = 12f;

	/**
	 * Helvetica for text that Latin-1 covers, else a font with the whole of Unicode.
	 */
	public static String fontOf(String text)
	{
		for (int i = 0; i < text.length(); i++)
			if (text.charAt(i) > 0xFF)
				return "Arial Unicode MS";
		return "Helvetica";
	}
}
