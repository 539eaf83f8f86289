package geo.layer.imaging.internal.core.palette;

import geo.layer.core.runtime.drawing.ColorTable;

/**
 * Palette size arithmetic.
 */
public final class PaletteHelper
{
	private PaletteHelper()
	{
	}

	/**
	 * The fewest bits that index every entry, at least 1: 2 entries give 1, 3 to 4 give 2, 256
	 * give 8.
	 */
	public static int calculateBitsPerPixel(ColorTable palette)
	{
		int count = palette.getEntries().length;
		int bits = 1;
		while ((1 << bits) < count)
			bits++;
		return bits;
	}
}
