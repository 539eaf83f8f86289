package geo.layer.text.fonts.core;

public abstract class CharacterMap extends Cmap
{
	/**
	 * The name of the glyph the character maps to, or null when it maps to none.
	 */
	public abstract GlyphKey lookup(char c);
}
