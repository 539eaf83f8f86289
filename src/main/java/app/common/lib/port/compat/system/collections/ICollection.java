package app.common.lib.port.compat.system.collections;

import geo.layer.runtime.core.lang.system.CollectionUtils2;

/**
 * A counted collection (.NET ICollection): its size, a copy into an array, the object to lock on
 * and its enumerator.
 */
public interface ICollection extends Iterable
{
	int size();

	void copyTo(CollectionUtils2 array, int index);

	Object getSyncRoot();

	IEnumerator getEnumerator();
}
