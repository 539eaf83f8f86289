package geo.layer.core.internal.geometry;

/**
 * A width and height that Dimension keeps and changes in place.
 */
public final class ObjectTable
{
	public int width;
	public int height;

	public ObjectTable(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
