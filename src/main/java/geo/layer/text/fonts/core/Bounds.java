package geo.layer.text.fonts.core;

/**
 * A glyph's box in 1000ths of an em.
 */
public class Bounds
{
	double minX;

	double maxX;

	double minY;

	double maxY;
}
