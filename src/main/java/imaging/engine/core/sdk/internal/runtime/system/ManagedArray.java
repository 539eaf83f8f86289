package imaging.engine.core.sdk.internal.runtime.system;

import geo.layer.core.data.array.view.ObjectArrayView;

/**
 * An untyped array (.NET System.Array) over the caller's Object[]; lists copy into it by index.
 */
public class ManagedArray extends ObjectArrayView<Object>
{
	public ManagedArray(Object[] items)
	{
		super(Object.class, items);
	}
}
