/*
 * Holds an immutable point as an x and a y coordinate.
 */
package geo.layer;

/**
 * A point in the plane.
 */
public final class Vec2
{
	private final double x;
	private final double y;

	public Vec2(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}
}
