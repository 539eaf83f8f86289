package geo.layer.core.imaging.records;

import geo.layer.core.runtime.drawing.Rect2;

/**
 * An EMF picture as its header describes it: the bounds of its records in device units, and the
 * page size it is laid out on, the bounds' size until the picture is resized.
 */
public class EmfDocument
{
	private final Rect2 bounds;
	private float pageWidth;
	private float pageHeight;

	/**
	 * Reads the header record; its rclBounds are inclusive at both ends.
	 */
	public EmfDocument(EmfElement header)
	{
		if (header.getType() != 1 || header.getBytes().length < 44 || header.readInt(40) != 0x464D4520)
			throw new IllegalArgumentException("The data does not start with an EMF header record.");
		bounds = Rect2.fromCorners(header.readInt(8), header.readInt(12), header.readInt(16) + 1, header.readInt(20) + 1);
		pageWidth = bounds.getWidth();
		pageHeight = bounds.getHeight();
	}

	public Rect2 getBounds()
	{
		return bounds;
	}

	public float getPageWidth()
	{
		return pageWidth;
	}

	public float getPageHeight()
	{
		return pageHeight;
	}

	public void setPageSize(float width, float height)
	{
		pageWidth = width;
		pageHeight = height;
	}
}
