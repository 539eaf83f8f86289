/*
 * A Dimension2D that keeps its width and height as doubles, which setSize changes in place; the
 * constructor also goes through setSize.
 */
package geo.layer.core.internal.graphics.common.geometry;

import java.awt.geom.Dimension2D;

/**
 * A width and height that can be set.
 */
public class MutableDimension extends Dimension2D
{
	private double width;
	private double height;

	public MutableDimension(double width, double height)
	{
		setSize(width, height);
	}

	@Override
	public double getWidth()
	{
		return width;
	}

	@Override
	public double getHeight()
	{
		return height;
	}

	@Override
	public void setSize(double width, double height)
	{
		this.width = width;
		this.height = height;
	}
}
