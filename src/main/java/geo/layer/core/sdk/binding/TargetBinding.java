package geo.layer.core.sdk.binding;

import geo.layer.core.runtime.drawing.ImageTarget;
import geo.layer.core.sdk.internal.runtime.gif.GifFrame;

/**
 * A save target bound to a cached frame under a key.
 */
public class TargetBinding extends ImageTarget
{
	private final Object key;
	private GifFrame frame;

	public TargetBinding(Object key)
	{
		this.key = key;
	}

	public final Object getKey()
	{
		return key;
	}

	public final void setFrame(GifFrame frame)
	{
		this.frame = frame;
	}
}
