package geo.layer.core.shapes;

import geo.layer.core.runtime.drawing.IntPoint;

/**
 * An integer point, IntPoint under the name the arc maths uses.
 */
public class PixelPoint extends IntPoint
{
	public PixelPoint()
	{
	}

	public PixelPoint(int x, int y)
	{
		super(x, y);
	}
}
