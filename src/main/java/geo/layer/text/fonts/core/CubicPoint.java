package geo.layer.text.fonts.core;

/**
 * A point of a contour made of cubic curves.
 */
final class CubicPoint extends ScriptEntry
{
	CubicPoint(double x, double y)
	{
		super(x, y);
	}
}
