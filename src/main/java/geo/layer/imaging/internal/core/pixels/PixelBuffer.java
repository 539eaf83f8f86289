package geo.layer.imaging.internal.core.pixels;

import geo.layer.core.runtime.drawing.Rect2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * ARGB pixels of a region, to be held by an image whose palette indices have the given number
 * of bits.
 */
public final class PixelBuffer
{
	private final int[] pixels;
	private final Rect2 region;
	private final int indexBits;

	private PixelBuffer(int[] pixels, Rect2 region, int indexBits)
	{
		this.pixels = pixels;
		this.region = region;
		this.indexBits = indexBits;
	}

	public static PixelBuffer create(int[] pixels, Rect2 region, int indexBits)
	{
		return new PixelBuffer(pixels, region, indexBits);
	}

	/**
	 * The distinct colours of the region in the order first met, or null when there are more
	 * than the indices can address (256 for 8 bits).
	 */
	public int[] getColors()
	{
		Set<Integer> colors = new LinkedHashSet<Integer>();
		int count = region.getWidth() * region.getHeight();
		for (int i = 0; i < count; i++) {
			if (colors.add(pixels[i]) && colors.size() > (1 << indexBits)) {
				return null;
			}
		}
		int[] result = new int[colors.size()];
		int i = 0;
		for (int c : colors) {
			result[i++] = c;
		}
		return result;
	}
}
