package geo.layer;

/**
 * Spherical Mercator from degrees (x longitude, y latitude) to map units, scaled and then shifted
 * by the offset (x, y).
 */
public final class Projection
{
	private final double scale;
	private double x;
	private double y;

	private Projection(double scale)
	{
		this.scale = scale;
	}

	/**
	 * The scale of a zoom level: 256 units for the whole 360 degrees at level 0, doubling per level.
	 */
	public static double fromLevel(int level)
	{
		return 256 * Math.pow(2, level) / 360;
	}

	public static Projection create(double scale)
	{
		return new Projection(scale);
	}

	public double getX()
	{
		return x;
	}

	public void setX(double value)
	{
		x = value;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double value)
	{
		y = value;
	}

	public Vec2 transform(Vec2 p)
	{
		double lat = Math.toRadians(p.getY());
		double mercator = Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + lat / 2)));
		return new Vec2(p.getX() * scale + x, mercator * scale + y);
	}

	/**
	 * The projected box of the given one; projection keeps the order of both axes.
	 */
	public Bounds project(Bounds bounds)
	{
		Vec2 min = transform(new Vec2(bounds.getX(), bounds.getY()));
		Vec2 max = transform(new Vec2(bounds.getMaxX(), bounds.getMaxY()));
		return new Bounds(min.getX(), min.getY(), max.getX(), max.getY());
	}
}
