package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;

import java.util.function.BiConsumer;

/**
 * Copies the pixels it is given, unchanged, into a filter or an image.
 */
public final class SourceOperation implements RowProcessor
{
	private final BiConsumer<Rect2, int[]> target;

	public SourceOperation(PixelFilter filter)
	{
		target = filter::apply;
	}

	public SourceOperation(RasterImage image)
	{
		target = image::putPixels;
	}

	@Override
	public void processRow(int[] pixels, Rect2 area, IntPoint offset, IntPoint size)
	{
		target.accept(area, pixels);
	}
}
