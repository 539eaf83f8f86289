package geo.layer.core.imaging.internal.shared.writers;

import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * Takes back the writer a GIF save got from OffsetStream.getWriter.
 */
public final class GifWriter
{
	private GifWriter()
	{
	}

	/**
	 * Drops the stream's hold on its shared writer (taking and dropping one if the save wrote no
	 * block); the base stream stays open.
	 */
	public static void release(OffsetStream stream)
	{
		geo.layer.imaging.core.internal.common.io.GifWriter.getInstance().release(stream.getWriter());
	}
}
