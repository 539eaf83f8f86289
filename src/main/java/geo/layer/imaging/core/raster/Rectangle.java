package geo.layer.imaging.core.raster;

import geo.layer.core.imaging.drawing.Bounds;

/**
 * The integer rectangle as the PSD layer code names it (left, top, width, height); a thin
 * subclass of the canonical Rect2 through Bounds.
 */
public class Rectangle extends Bounds
{
	public Rectangle(int x, int y, int width, int height)
	{
		super(x, y, width, height);
	}
}
