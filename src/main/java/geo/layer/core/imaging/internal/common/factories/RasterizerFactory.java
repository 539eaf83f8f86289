package geo.layer.core.imaging.internal.common.factories;

import geo.layer.core.imaging.emf.EmfRenderer;
import geo.layer.core.imaging.internal.common.io.RecordLoader;
import geo.layer.core.imaging.internal.common.rasterization.Rasterizer;
import geo.layer.core.imaging.options.EmfRasterizationOptions;
import geo.layer.core.imaging.records.EmfDocument;
import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * Makes the rasterizer of an EMF image.
 */
public final class RasterizerFactory
{
	private RasterizerFactory()
	{
	}

	/**
	 * The image's records as they stand (with any inserted transforms) on its page, the bounds from
	 * the header at start in the stream; the options' width and height, when positive, replace the
	 * image's.
	 */
	public static Rasterizer create(EmfRenderer image, OffsetStream stream, long start, EmfRasterizationOptions options)
	{
		image.commitPosition();
		EmfDocument header = new EmfDocument(new RecordLoader(stream).readRecord(start));
		int width = options.getWidth() > 0 ? Math.round(options.getWidth()) : image.getWidth();
		int height = options.getHeight() > 0 ? Math.round(options.getHeight()) : image.getHeight();
		return new Rasterizer(image.getListener(), header.getBounds(), image.getWidth(), image.getHeight(), width, height,
			options.getTransform().getArgb());
	}
}
