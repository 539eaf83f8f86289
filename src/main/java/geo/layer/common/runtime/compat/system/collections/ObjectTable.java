package geo.layer.common.runtime.compat.system.collections;

import geo.layer.core.port.net.system.ArrayView;

/**
 * The growable object list (.NET ArrayList) under this package's name.
 */
public class ObjectTable extends geo.layer.port.runtime.system.collections.ObjectTable
{
	public void copyTo(ArrayView array)
	{
		copyTo(array, 0);
	}
}
