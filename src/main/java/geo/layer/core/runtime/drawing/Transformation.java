package geo.layer.core.runtime.drawing;

/**
 * Horizontal and vertical scale of an image (a resolution in dots per inch).
 */
public class Transformation
{
	private final double scaleX;
	private final double scaleY;

	public Transformation(double scaleX, double scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public final double getScaleX()
	{
		return scaleX;
	}

	public final double getScaleY()
	{
		return scaleY;
	}
}
