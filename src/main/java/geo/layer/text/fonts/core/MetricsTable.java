package geo.layer.text.fonts.core;

/**
 * Per-glyph metrics beyond the advance width; TrueType glyphs carry none.
 */
final class MetricsTable
{
}
