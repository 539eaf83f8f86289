package geo.layer.text.fonts.core;

/**
 * Fills a glyph from its record: index, advance width and the points of its box, all in 1000ths
 * of an em.
 */
final class GlyphCollector
{
	private final TrueTypeFont font;

	private final Glyph glyph;

	GlyphCollector(GlyphInterpreter interpreter, TrueTypeFont font, Glyph glyph)
	{
		this.font = font;
		this.glyph = glyph;
	}

	void begin(int index)
	{
		glyph.setGlyphIndex(index);
		glyph.setAdvanceWidth(font.getTables().getAdvance(index));
	}

	void corner(int x, int y)
	{
		glyph.getLoadedScriptList().getEntries().add(new RectBounds(font.getTables().scale(x), font.getTables().scale(y)));
	}

	/**
	 * A component contributes its own box moved by its offset.
	 */
	void component(int index, int dx, int dy)
	{
		Bounds b = font.getGlyphByIndex(index).getBounds();
		double x = font.getTables().scale(dx);
		double y = font.getTables().scale(dy);
		glyph.getLoadedScriptList().getEntries().add(new ComponentBounds(b.minX + x, b.minY + y));
		glyph.getLoadedScriptList().getEntries().add(new ComponentBounds(b.maxX + x, b.maxY + y));
	}
}
