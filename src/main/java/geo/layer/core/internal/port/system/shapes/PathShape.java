/*
 * Keeps a Shape; getIterator starts a fresh walk of its outline each call, with no transform
 * applied.
 */
package geo.layer.core.internal.port.system.shapes;

import java.awt.Shape;
import java.awt.geom.PathIterator;

/**
 * A shape walked as a path.
 */
public class PathShape
{
	private final Shape shape;

	public PathShape(Shape shape)
	{
		this.shape = shape;
	}

	public PathIterator getIterator()
	{
		return shape.getPathIterator(null);
	}
}
