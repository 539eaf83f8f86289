package geo.layer.engine.internal.port.system.util;

import geo.layer.engine.internal.port.system.collections.ObjectTable;

public class ArrayUtil
{
	/**
	 * A list holding the items of the array.
	 */
	public static ObjectTable asList(Object[] items)
	{
		return new ObjectTable(items);
	}
}
