package lib.core.shared.runtime.support.common.buffers;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Gathers pieces of ARGB pixels into one row-major array covering bounds. The array is made on
 * the first write, so a buffer nothing was written to has no data.
 */
public class TileBuffer
{
	private final Rect2 bounds;
	private int[] data;

	public TileBuffer(Rect2 bounds)
	{
		this.bounds = bounds;
	}

	public int[] getData()
	{
		return data;
	}

	/**
	 * Copies the part of pixels (laid out over rect) from start up to end (exclusive) into the
	 * same place of the buffer.
	 */
	public void write(Rect2 rect, int[] pixels, IntPoint start, IntPoint end)
	{
		if (data == null)
			data = new int[bounds.getWidth() * bounds.getHeight()];
		int count = end.getX() - start.getX();
		for (int y = start.getY(); y < end.getY(); y++)
			System.arraycopy(pixels, (y - rect.getY()) * rect.getWidth() + start.getX() - rect.getX(), data,
				(y - bounds.getY()) * bounds.getWidth() + start.getX() - bounds.getX(), count);
	}
}
