package geo.layer.text.fonts.core;

/**
 * A point of a glyph; the subclass tells where it came from.
 */
public abstract class ScriptEntry
{
	private final double x;

	private final double y;

	ScriptEntry(double x, double y)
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
