package geo.layer.imaging.internal.common.io;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.core.internal.common.io.SeekableStream;
import geo.layer.imaging.core.streams.ByteSource;

/**
 * Hands out and takes back the shared wrapper of a save target.
 */
public final class GifWriter
{
	private static final GifWriter INSTANCE = new GifWriter();

	public static GifWriter getInstance()
	{
		return INSTANCE;
	}

	public StreamContainer acquire(ByteSource target)
	{
		return (StreamContainer) SeekableStream.wrap(target);
	}

	/**
	 * Null is allowed, for a failed acquire.
	 */
	public void release(StreamContainer stream)
	{
		if (stream != null)
			geo.layer.imaging.core.internal.common.io.GifWriter.getInstance().release(stream);
	}

	/**
	 * Disposes the stream, if any, ignoring a failure so the error being handled is kept.
	 */
	public static void disposeQuietly(OffsetStream stream)
	{
		try
		{
			if (stream != null)
				stream.dispose();
		}
		catch (RuntimeException ignored)
		{
		}
	}
}
