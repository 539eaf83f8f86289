package geo.layer.core.internal.port.system.region;

import geo.layer.core.internal.graphics.common.drawing.BoundsProvider;
import geo.layer.core.internal.port.system.common.Box;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/**
 * A region built of path segments: the outline it is given.
 */
public class PathRegion
{
	private final Path2D.Double path = new Path2D.Double();

	public PathRegion(Shape outline)
	{
		path.append(outline, false);
	}

	public void setTransform(AffineTransform transform)
	{
		path.transform(transform);
	}

	public int getCount()
	{
		int count = 0;
		for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next())
			count++;
		return count;
	}

	/**
	 * Writes the integer bounds of the path into bounds; false when the path is empty.
	 */
	public boolean accept(Box<BoundsProvider> bounds, Object context, Object payload)
	{
		if (getCount() == 0)
			return false;
		Rectangle r = path.getBounds();
		bounds.value.setX(r.x);
		bounds.value.setY(r.y);
		bounds.value.setWidth(r.width);
		bounds.value.setHeight(r.height);
		return true;
	}
}
