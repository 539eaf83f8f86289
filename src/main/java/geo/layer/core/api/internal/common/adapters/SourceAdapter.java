package geo.layer.core.api.internal.common.adapters;

import geo.layer.core.api.internal.common.interop.BlockUtil;
import geo.layer.core.api.io.ByteSource;

/**
 * Attached to a base stream that views share; counts the views wrapped over it.
 */
public final class SourceAdapter
{
	private int views;

	/**
	 * The adapter attached to base, attached on first use; each call counts one more view. source
	 * is the stream (or adapter) the view came from.
	 */
	public static SourceAdapter wrap(ByteSource base, Object source)
	{
		synchronized (BlockUtil.class)
		{
			SourceAdapter adapter = BlockUtil.getAttached(base, SourceAdapter.class);
			if (adapter == null)
			{
				adapter = new SourceAdapter();
				BlockUtil.attach(base, adapter);
			}
			adapter.views++;
			return adapter;
		}
	}

	/**
	 * Whether more than one view uses the base stream, so one of them must not dispose it.
	 */
	public boolean isRetained()
	{
		return views > 1;
	}
}
