package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.internal.core.state.PixelSnapshot;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one snapshot buffer per image, so filtering row after row does not allocate each time.
 */
public final class RenderHelper
{
	private static final Map<RasterImage, int[]> BUFFERS = new WeakHashMap<RasterImage, int[]>();

	private RenderHelper()
	{
	}

	/**
	 * A copy of the position's values as they are now. The copy lives in the image's buffer, so
	 * it is valid until the next snapshot of the same image.
	 */
	public static synchronized PixelSnapshot snapshot(RasterImage image, Rect2 position, int[] values)
	{
		int count = position.getWidth() * position.getHeight();
		int[] buffer = BUFFERS.get(image);
		if (buffer == null || buffer.length < count) {
			buffer = new int[count];
			BUFFERS.put(image, buffer);
		}
		System.arraycopy(values, 0, buffer, 0, count);
		return new PixelSnapshot(buffer);
	}

	public static synchronized void release(RasterImage image)
	{
		BUFFERS.remove(image);
	}
}
