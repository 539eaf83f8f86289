package system.runtime.lang.collections;

import geo.layer.core.port.net.system.ArrayView;
import geo.layer.port.runtime.system.collections.ListContract;

public class ObjectTable extends java.util.ArrayList<Object>
{
	/**
	 * The items as a list of the given element type; an item of another type throws
	 * ArrayStoreException.
	 */
	public ListContract toList(Class<?> type)
	{
		return ArrayView.wrapArray(toArray((Object[]) java.lang.reflect.Array.newInstance(type, size())));
	}
}
