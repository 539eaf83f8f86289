/*
 * Looks a glyph up by name in the TrueType font to get its advance width; unknown names give 0.
 */
package geo.layer.text.fonts.core;

public class Type1Loader extends GlyphTableLoader
{
	private final TrueTypeFont font;

	Type1Loader(TrueTypeFont font)
	{
		this.font = font;
	}

	@Override
	public double getWidth(GlyphName name)
	{
		Glyph glyph = font.getGlyphByName(name.getName());
		return glyph == null ? 0 : glyph.getAdvanceWidth();
	}
}
