package geo.layer.imaging.core;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Receives the pixels of an image region by region, as a frame encoder does: a scan asks for
 * each region with writeFrameInfo, and its ARGB pixels come back through writeIndexedPixels.
 */
public interface PixelDataSink extends ObjectUtil
{
	void writeFrameInfo(Rect2 bounds);

	void writeIndexedPixels(Rect2 bounds, int[] pixels, IntPoint start, IntPoint end);

	void setPriority(int priority);

	@Override
	default void putInts(Rect2 region, int[] pixels, IntPoint start, IntPoint end)
	{
		writeIndexedPixels(region, pixels, start, end);
	}
}
