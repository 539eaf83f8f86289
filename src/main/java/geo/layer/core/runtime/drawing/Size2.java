package geo.layer.core.runtime.drawing;

import geo.layer.core.internal.graphics.common.drawing.Dimension;

/**
 * An integer width and height, Dimension under the name Rect2 uses.
 */
public class Size2 extends Dimension
{
	public Size2(int width, int height)
	{
		super(width, height);
	}
}
