package geo.layer.core.sdk.internal.runtime.gif;

/**
 * Counts the users of shared frames and drops a frame's data with its last user.
 */
public final class GifWriter
{
	private static final GifWriter INSTANCE = new GifWriter();

	public static GifWriter getInstance()
	{
		return INSTANCE;
	}

	synchronized void acquire(GifFrame frame)
	{
		frame.users++;
	}

	public synchronized void release(GifFrame frame)
	{
		if (--frame.users == 0)
			frame.clear();
	}
}
