package geo.layer;

/**
 * A coordinate reference system: its projection level (0 for none) and the area it covers.
 */
public class Crs
{
	private final int level;
	private final Bounds bounds;

	public Crs(int level, Bounds bounds)
	{
		this.level = level;
		this.bounds = bounds;
	}

	public int getLevel()
	{
		return level;
	}

	/**
	 * The covered area: a copy the caller may change, or the system's own bounds.
	 */
	public Bounds toBounds(boolean copy)
	{
		return copy ? new Bounds(bounds.getX(), bounds.getY(), bounds.getMaxX(), bounds.getMaxY()) : bounds;
	}
}
