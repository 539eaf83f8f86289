package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;

public final class PixelOperations
{
	private PixelOperations()
	{
	}

	/**
	 * Reads the image's pixels of area and hands them to the processor as one block.
	 */
	public static void apply(RasterImage image, Rect2 area, RowProcessor operation)
	{
		int[] pixels = image.getPixels(area);
		operation.processRow(pixels, area, area.getLocation(), new IntPoint(area.getWidth(), area.getHeight()));
		operation.finish();
	}
}
