package geo.layer.core.runtime.drawing;

import java.awt.Shape;
import java.awt.geom.Path2D;

/**
 * A series of connected lines and curves (.NET GraphicsPath).
 */
public class DrawingPath extends Path2D.Float
{
	public DrawingPath()
	{
	}

	public DrawingPath(Shape shape)
	{
		super(shape);
	}

	public DrawingPath copy()
	{
		return new DrawingPath(this);
	}
}
