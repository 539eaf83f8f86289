package geo.layer.text.fonts.core;

/**
 * Reads a glyph record and reports it to its collector.
 */
abstract class GlyphInterpreter
{
	GlyphCollector handler;

	void setHandler(GlyphCollector handler)
	{
		this.handler = handler;
	}

	abstract void run(GlyphBuffer buffer);
}
