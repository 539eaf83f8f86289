package geo.layer.core.imaging.internal.shared.writers;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.common.io.SeekableStream;

/**
 * Takes back the writer a GIF save got from OffsetStream.getWriter.
 */
public final class GifWriter
{
	private GifWriter()
	{
	}

	/**
	 * Forgets the shared writer over the stream's base, whatever number of blocks took it; the
	 * base stream itself stays open.
	 */
	public static void release(OffsetStream stream)
	{
		SeekableStream writer = SeekableStream.find(stream.getBaseStream());
		if (writer != null)
			SeekableStream.forget(writer);
	}
}
