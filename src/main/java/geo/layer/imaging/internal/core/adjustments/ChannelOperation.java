package geo.layer.imaging.internal.core.adjustments;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.internal.core.common.Disposable;
import geo.layer.imaging.internal.core.processing.RowProcessor;

/**
 * Changes the red, green and blue of each pixel it is given by one curve and writes the block
 * back into the image; alpha is kept.
 */
abstract class ChannelOperation extends Disposable implements RowProcessor
{
	private final RasterImage image;

	ChannelOperation(RasterImage image)
	{
		this.image = image;
	}

	/**
	 * The new value of one 0-255 channel; results are clamped to 0-255.
	 */
	abstract double adjust(int channel);

	@Override
	public final void processRow(int[] pixels, Rect2 area, IntPoint offset, IntPoint size)
	{
		checkNotDisposed();
		int[] curve = new int[256];
		for (int c = 0; c < 256; c++) {
			curve[c] = (int)Math.max(0, Math.min(255, Math.round(adjust(c))));
		}
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			pixels[i] = (p & 0xFF000000) | (curve[(p >>> 16) & 0xFF] << 16) | (curve[(p >>> 8) & 0xFF] << 8) | curve[p & 0xFF];
		}
		image.putPixels(area, pixels);
	}
}
