/*
 * Writes one ARGB pixel to an image by putting a one-by-one region holding just that value.
 */
package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;

public final class PixelWriter
{
	private PixelWriter()
	{
	}

	public static void setPixel(RasterImage image, int x, int y, int argb)
	{
		image.putPixels(new Rect2(x, y, 1, 1), new int[] { argb });
	}
}
