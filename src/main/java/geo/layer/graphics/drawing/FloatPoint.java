package geo.layer.graphics.drawing;

/**
 * A float point (.NET PointF) under the name the paints use.
 */
public class FloatPoint extends geo.layer.core.runtime.drawing.FloatPoint
{
	public FloatPoint()
	{
	}

	public FloatPoint(float x, float y)
	{
		super(x, y);
	}
}
