package geo.layer.graphics.internal.core.arrays;

import geo.layer.graphics.drawing.FloatPoint;

public final class PointUtils
{
	/**
	 * A new array of new points with the same coordinates.
	 */
	public static FloatPoint[] copyPoints(FloatPoint[] points)
	{
		FloatPoint[] copy = new FloatPoint[points.length];
		for (int i = 0; i < points.length; i++)
			copy[i] = new FloatPoint(points[i].getX(), points[i].getY());
		return copy;
	}
}
