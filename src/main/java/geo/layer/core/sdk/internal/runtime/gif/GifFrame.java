package geo.layer.core.sdk.internal.runtime.gif;

/**
 * A frame's data shared by the targets bound to it; GifWriter counts its users.
 */
public class GifFrame
{
	private Object data;
	int users;

	public GifFrame(Object data)
	{
		this.data = data;
	}

	/**
	 * The frame a binding key stands for, counted as used once more; null when the key is no frame.
	 */
	public static GifFrame fromKey(Object key)
	{
		if (!(key instanceof GifFrame))
			return null;
		GifFrame frame = (GifFrame) key;
		GifWriter.getInstance().acquire(frame);
		return frame;
	}

	public final Object getData()
	{
		return data;
	}

	public final boolean isEmpty()
	{
		return users == 0;
	}

	void clear()
	{
		data = null;
	}
}
