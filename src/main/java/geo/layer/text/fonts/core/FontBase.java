package geo.layer.text.fonts.core;

/**
 * A font: names, glyph lookup, metrics and the character map.
 */
public abstract class FontBase implements Graph
{
	public abstract int getStyleFlags();

	public abstract String getFullName();

	public abstract Glyph getGlyphByCode(GlyphKey key);

	/**
	 * Edge codes are glyph codes too, so this overload lets a subsetter narrow the lookup.
	 */
	public Glyph getGlyphByCode(GraphNode code)
	{
		return getGlyphByCode((GlyphKey) code);
	}

	public abstract FontSubsetter createSubsetter();

	public abstract String getPostScriptName();

	public abstract int getFlags();

	public abstract FontFile getFontFile();

	/**
	 * Width of text at fontSize, in the same units as fontSize.
	 */
	public abstract double getStringWidth(String text, double fontSize);

	public abstract Cmap getCmap();

	public abstract GlyphTableLoader getGlyphTableLoader();
}
