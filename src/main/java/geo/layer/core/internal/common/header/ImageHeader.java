package geo.layer.core.internal.common.header;

/**
 * The size of a WMF image in logical units and the size of its object table.
 */
public class ImageHeader
{
	private int width;
	private int height;
	private int entryCount;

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

	public int getEntryCount()
	{
		return entryCount;
	}

	public void setEntryCount(int entryCount)
	{
		this.entryCount = entryCount;
	}
}
