package geo.layer.text.fonts.core;

import java.text.Normalizer;

/**
 * The glyph names to try for a character: its own name, then the name of its compatibility
 * decomposition when that is one other character (no-break space falls back to space).
 */
public final class GlyphVariants
{
	private static final GlyphVariants INSTANCE = new GlyphVariants();

	public static GlyphVariants getInstance()
	{
		return INSTANCE;
	}

	public int countVariants(char c)
	{
		return fallback(c) == c ? 1 : 2;
	}

	public String variant(char c, int k)
	{
		return nameOf(k == 0 ? c : fallback(c));
	}

	/**
	 * The "uniXXXX" name of a character code.
	 */
	static String nameOf(int code)
	{
		return String.format(code > 0xFFFF ? "u%X" : "uni%04X", code);
	}

	private static char fallback(char c)
	{
		String d = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFKD);
		return d.length() == 1 ? d.charAt(0) : c;
	}
}
