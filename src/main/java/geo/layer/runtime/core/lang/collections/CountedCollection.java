package geo.layer.runtime.core.lang.collections;

import geo.layer.runtime.core.lang.system.CollectionUtils2;

/**
 * A counted collection (.NET ICollection): its size, a copy into an array, and the Java object
 * that holds its elements.
 */
public interface CountedCollection extends Iterable<Object>
{
	int size();

	void copyTo(CollectionUtils2 array, int index);

	Object getUnderlying();

	@Override
	ItemIterator iterator();
}
