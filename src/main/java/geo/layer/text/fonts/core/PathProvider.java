package geo.layer.text.fonts.core;

/**
 * Gives a glyph's outline as paths of points.
 */
interface PathProvider
{
}
