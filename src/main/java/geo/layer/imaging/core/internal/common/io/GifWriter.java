package geo.layer.imaging.core.internal.common.io;

import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * Releases shared stream wrappers and disposes views.
 */
public final class GifWriter
{
	private static final GifWriter INSTANCE = new GifWriter();

	public static GifWriter getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Drops one hold on the wrapper; the last one forgets it, leaving the source open.
	 */
	public void release(SeekableStream stream)
	{
		synchronized (SeekableStream.LIVE)
		{
			if (--stream.holders <= 0)
				SeekableStream.LIVE.remove(stream.getSyncRoot());
		}
	}

	public static void disposeStream(OffsetStream stream)
	{
		if (stream != null)
			stream.dispose();
	}
}
