package geo.layer.imaging.internal.core.raster;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.core.PixelDataSink;
import geo.layer.imaging.errors.ImageException;

/**
 * Carries the ARGB pixels a frame encoder asks the image for (through loadRawData) on to the
 * encoder, and counts them, so complete can tell whether the part of the frame inside the image
 * was delivered in full.
 */
public final class FrameDataLoader implements ObjectUtil
{
	private PixelDataSink sink;
	private final long expected;
	private final boolean checkComplete;
	private long delivered;

	/**
	 * The palette is the one the sink maps the pixels into; checkComplete makes complete fail
	 * when pixels are missing.
	 */
	public FrameDataLoader(RasterImage image, Rect2 frame, PixelDataSink sink, ColorTable palette, boolean checkComplete)
	{
		this.sink = sink;
		Rect2 inside = Rect2.intersect(image.getBounds(), frame);
		this.expected = (long) Math.max(0, inside.getWidth()) * Math.max(0, inside.getHeight());
		this.checkComplete = checkComplete;
	}

	@Override
	public void putInts(Rect2 region, int[] pixels, IntPoint start, IntPoint end)
	{
		delivered += pixels.length;
		sink.writeIndexedPixels(region, pixels, start, end);
	}

	public void complete()
	{
		if (checkComplete && delivered < expected)
			throw new ImageException("The frame data is incomplete: " + delivered + " of " + expected + " pixels were read.");
	}

	public void dispose()
	{
		sink = null;
	}
}
