/*
 * Serves the image's pixels by compositing its root layers in array order into the requested
 * rectangle. Each layer goes over what the earlier layers left, with source-over blending scaled
 * by the layer's opacity. getInfo reports 32-bit ARGB rows as wide as the image.
 */
package geo.layer.core.psd.internal.impl.writing;

import geo.layer.core.imaging.layers.PsdLayer;
import geo.layer.core.imaging.model.PixelDataFormat;
import geo.layer.core.psd.image.PsdImage;
import geo.layer.core.runtime.drawing.ArgbFrameCodec;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * The image's pixels composed from its visible root layers, bottom first, each over the ones
 * below at its opacity, on a transparent ground.
 */
public class SourceListener implements ArgbFrameCodec
{
	private final PsdImage image;

	public SourceListener(PsdImage image)
	{
		this.image = image;
	}

	@Override
	public int[] readArgb(Rect2 area)
	{
		int[] out = new int[area.getWidth() * area.getHeight()];
		PsdLayer[] layers = image.getRootLayers();
		// A null root-layer array leaves the area all zero, which is fully transparent.
		for (PsdLayer layer : layers == null ? new PsdLayer[0] : layers)
		{
			if (!layer.isVisible() || layer.getWidth() <= 0 || layer.getHeight() <= 0)
			{
				continue;
			}
			// The whole layer is fetched even when the area covers only part of it.
			int[] pixels = layer.getPixels(new Rect2(0, 0, layer.getWidth(), layer.getHeight()));
			int opacity = layer.getOpacity() & 0xFF;
			// The loops clamp to where the area and the layer overlap: area x 0..10 and layer x
			// 4..20 give x 4..9.
			for (int y = Math.max(area.getTop(), layer.getTop()); y < Math.min(area.getBottom(), layer.getBottom()); y++)
			{
				for (int x = Math.max(area.getLeft(), layer.getLeft()); x < Math.min(area.getRight(), layer.getRight()); x++)
				{
					int at = (y - area.getTop()) * area.getWidth() + x - area.getLeft();
					out[at] = over(pixels[(y - layer.getTop()) * layer.getWidth() + x - layer.getLeft()], opacity, out[at]);
				}
			}
		}
		return out;
	}

	private static int over(int top, int opacity, int bottom)
	{
		// The layer's alpha is scaled by its opacity: alpha 255 at opacity 128 gives 128.
		int a = (top >>> 24) * opacity / 255;
		int b = bottom >>> 24;
		// Over a bottom alpha of 255, a top alpha of 128 gives 128 + 255 * 127 / 255 = 255.
		int outA = a + b * (255 - a) / 255;
		// Returning early here keeps the division by outA below from dividing by zero.
		if (outA == 0)
		{
			return 0;
		}
		int result = outA << 24;
		for (int shift = 0; shift < 24; shift += 8)
		{
			// Each color is weighted by its effective alpha and divided by outA, so the result is
			// not premultiplied.
			int c = (((top >> shift) & 0xFF) * a + ((bottom >> shift) & 0xFF) * b * (255 - a) / 255) / outA;
			result |= c << shift;
		}
		return result;
	}

	@Override
	public PixelDataFormat getInfo()
	{
		PixelDataFormat format = new PixelDataFormat();
		format.setBitDepth(32);
		// The stride is 4 bytes per pixel, times the image width.
		format.setStride(image.getWidth() * 4);
		return format;
	}
}
