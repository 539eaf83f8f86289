package geo.layer.core.runtime.drawing;

import java.awt.Shape;

/**
 * The path a path gradient fills, a DrawingPath under the name the paints use.
 */
public class Path2 extends DrawingPath
{
	public Path2()
	{
	}

	public Path2(Shape shape)
	{
		super(shape);
	}
}
