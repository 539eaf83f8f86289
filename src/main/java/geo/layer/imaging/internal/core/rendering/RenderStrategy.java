package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Writes a block of ARGB pixels (row-major over position) into an image.
 */
public abstract class RenderStrategy
{
	public abstract void apply(RasterImage image, Rect2 position, int[] values);
}
