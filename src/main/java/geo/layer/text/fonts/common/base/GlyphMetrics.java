package geo.layer.text.fonts.common.base;

/**
 * Marks the classes that carry a glyph's metrics or outline data.
 */
public interface GlyphMetrics
{
}
