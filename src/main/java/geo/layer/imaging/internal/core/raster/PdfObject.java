package geo.layer.imaging.internal.core.raster;

import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.core.PixelDataSink;

/**
 * Walks a frame region row by row, asking the sink for each row strip in the order the rows are
 * to be coded.
 */
public final class PdfObject
{
	private PdfObject()
	{
	}

	/**
	 * Rows top to bottom.
	 */
	public static void scanSequential(Rect2 frame, PixelDataSink sink, RasterImage image)
	{
		scanPass(frame, frame.getTop(), 1, sink);
	}

	/**
	 * Rows in the four GIF interlace passes: every 8th row from 0, every 8th from 4, every 4th
	 * from 2, every 2nd from 1, counted from the frame's top. The frame is clipped to the image
	 * size first.
	 */
	public static void scanInterlaced(Rect2 frame, int imageWidth, int imageHeight, PixelDataSink sink, RasterImage image)
	{
		Rect2 clipped = Rect2.intersect(new Rect2(0, 0, imageWidth, imageHeight), frame);
		int[][] passes = { { 0, 8 }, { 4, 8 }, { 2, 4 }, { 1, 2 } };
		for (int[] pass : passes)
			scanPass(clipped, clipped.getTop() + pass[0], pass[1], sink);
	}

	private static void scanPass(Rect2 frame, int firstRow, int step, PixelDataSink sink)
	{
		int bottom = frame.getTop() + frame.getHeight();
		for (int y = firstRow; y < bottom; y += step)
			sink.writeFrameInfo(new Rect2(frame.getX(), y, frame.getWidth(), 1));
	}
}
