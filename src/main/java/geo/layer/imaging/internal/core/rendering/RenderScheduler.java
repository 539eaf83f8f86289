package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.internal.core.buffers.PdfEncryptable;

public final class RenderScheduler
{
	private RenderScheduler()
	{
	}

	/**
	 * Renders the part of region inside the image. With a buffer size hint (in megabytes) set on
	 * the source's output, a region above it is rendered in strips of whole rows that fit, at
	 * least one row each; otherwise in one piece.
	 */
	public static void schedule(Rect2 region, PixelSource source, RasterImage image)
	{
		region = Rect2.intersect(region, image.getBounds());
		PdfEncryptable output = source.getOutput();
		long limit = (long)output.getBufferSizeHint() << 20;
		if (!output.hasBufferSizeHint() || source.totalBytes(region) <= limit) {
			source.render(region);
			return;
		}
		int rows = (int)Math.max(1, limit / Math.max(1, source.bytesPerRow(region)));
		for (int y = region.getY(); y < region.getBottom(); y += rows) {
			source.render(new Rect2(region.getX(), y, region.getWidth(), Math.min(rows, region.getBottom() - y)));
		}
	}
}
