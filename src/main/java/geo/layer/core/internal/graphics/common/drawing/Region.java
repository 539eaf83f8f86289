package geo.layer.core.internal.graphics.common.drawing;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * An area of the plane (.NET Region): a shape seen through a transform. Points on the right and
 * bottom edges lie outside.
 */
public class Region
{
	private final Area area;
	private final AffineTransform transform;

	public Region(Shape shape)
	{
		this(shape, new AffineTransform());
	}

	public Region(Shape shape, AffineTransform transform)
	{
		this.area = new Area(shape);
		this.transform = new AffineTransform(transform);
	}

	/**
	 * The shape before the transform.
	 */
	public Shape getOutline()
	{
		return (Shape) area.clone();
	}

	public AffineTransform getTransform()
	{
		return new AffineTransform(transform);
	}

	/**
	 * The region in device space: its shape with the transform applied.
	 */
	public Region getShape()
	{
		return new Region(area.createTransformedArea(transform));
	}

	public Rectangle2D getBounds2D()
	{
		return area.createTransformedArea(transform).getBounds2D();
	}

	public Rectangle2D getBounds()
	{
		return getBounds2D();
	}

	/**
	 * Whether the region is exactly the given rectangle.
	 */
	public boolean isRectangle(Rectangle2D bounds)
	{
		Area device = area.createTransformedArea(transform);
		return device.isRectangular() && device.getBounds2D().equals(bounds);
	}

	public boolean contains(int x, int y)
	{
		return area.createTransformedArea(transform).contains(x, y);
	}
}
