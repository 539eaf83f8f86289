package geo.layer.text.fonts.core;

/**
 * A point of a contour made of quadratic curves.
 */
final class QuadPoint extends ScriptEntry
{
	QuadPoint(double x, double y)
	{
		super(x, y);
	}
}
