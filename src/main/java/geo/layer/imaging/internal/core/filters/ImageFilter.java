package geo.layer.imaging.internal.core.filters;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.imaging.internal.core.processing.CachedPixelTarget;
import geo.layer.imaging.internal.core.processing.DitheringTarget;
import geo.layer.imaging.internal.core.processing.PixelFilter;

/**
 * The pixel filter for an image of the given size, bit depth (null when unknown) and palette.
 */
public class ImageFilter extends CachedPixelTarget
{
	private final Integer bitDepth;
	private final ColorTable palette;

	public ImageFilter(int width, int height, Integer bitDepth, ColorTable palette)
	{
		super(width, height);
		this.bitDepth = bitDepth;
		this.palette = palette;
	}

	/**
	 * An image with a palette and at most 8 bits per pixel can hold only palette colours, so it
	 * gets a target that keeps its pixels to the owner's palette (DitheringTarget); any other
	 * image keeps its pixels as given, in this filter.
	 */
	public PixelFilter createFilter(RasterImage owner)
	{
		if (palette != null && (bitDepth == null || bitDepth <= 8)) {
			return new DitheringTarget(owner, palette);
		}
		return this;
	}
}
