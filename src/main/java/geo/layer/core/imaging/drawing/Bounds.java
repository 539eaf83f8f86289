package geo.layer.core.imaging.drawing;

import geo.layer.core.runtime.drawing.Rect2;

/**
 * The integer rectangle as the layer code names it; a thin subclass of the canonical Rect2.
 */
public class Bounds extends Rect2
{
	public Bounds(int x, int y, int width, int height)
	{
		super(x, y, width, height);
	}
}
