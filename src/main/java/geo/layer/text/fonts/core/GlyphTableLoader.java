package geo.layer.text.fonts.core;

public abstract class GlyphTableLoader
{
	/**
	 * Advance width of the named glyph in 1000ths of an em, 0 when the font has no such glyph.
	 */
	public abstract double getWidth(GlyphName name);
}
