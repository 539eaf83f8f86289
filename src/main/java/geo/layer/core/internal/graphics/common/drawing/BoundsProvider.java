/*
 * An integer rectangle whose four fields are changed in place through setters; copy makes an
 * independent rectangle.
 */
package geo.layer.core.internal.graphics.common.drawing;

/**
 * An integer rectangle (.NET Rectangle) that callers change in place; objects is the empty one.
 */
public class BoundsProvider
{
	/**
	 * This one instance is shared by every user, so a setter called on it changes the empty
	 * rectangle for all of them; copy it before changing it.
	 */
	public static final BoundsProvider objects = new BoundsProvider(0, 0, 0, 0);

	private int x;
	private int y;
	private int width;
	private int height;

	public BoundsProvider(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public BoundsProvider copy()
	{
		return new BoundsProvider(x, y, width, height);
	}

	public int getX()
	{
		return x;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}
}
