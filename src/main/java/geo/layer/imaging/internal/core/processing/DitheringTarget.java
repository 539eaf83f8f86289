package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Holds the pixels of a palette image: each written pixel becomes its nearest palette colour.
 */
public class DitheringTarget extends CachedPixelTarget
{
	private ColorTable palette;

	public DitheringTarget(int width, int height, ColorTable palette)
	{
		super(width, height);
		this.palette = palette;
	}

	/**
	 * Pixels written from now on are mapped to the new palette.
	 */
	public void setPalette(ColorTable value)
	{
		palette = value;
	}

	@Override
	public void apply(Rect2 area, int[] pixels)
	{
		int[] mapped = pixels.clone();
		for (int i = 0; i < mapped.length; i++) {
			mapped[i] = nearest(palette, mapped[i]);
		}
		super.apply(area, mapped);
	}

	/**
	 * The palette entry closest to argb by the sum of squared channel differences, alpha
	 * included; the first of equally close entries wins.
	 */
	public static int nearest(ColorTable palette, int argb)
	{
		int best = argb;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < palette.getSize(); i++) {
			int entry = palette.getEntry(i);
			long distance = 0;
			for (int shift = 0; shift < 32; shift += 8) {
				int d = ((entry >>> shift) & 0xFF) - ((argb >>> shift) & 0xFF);
				distance += d * d;
			}
			if (distance < bestDistance) {
				bestDistance = distance;
				best = entry;
			}
		}
		return best;
	}
}
