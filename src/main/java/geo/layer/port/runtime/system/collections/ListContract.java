package geo.layer.port.runtime.system.collections;

import geo.layer.core.port.net.system.ArrayView;

/**
 * A counted collection (.NET ICollection): its size, a copy into an array, and the object to lock
 * on.
 */
public interface ListContract<T> extends ResettableIterable<T>
{
	int size();

	void copyTo(ArrayView array, int index);

	/**
	 * .NET SyncRoot: a collection is its own unless it says otherwise.
	 */
	default Object getSyncRoot()
	{
		return this;
	}

	/**
	 * .NET GetEnumerator, which also goes by enumerator: a collection defines one of the two.
	 */
	@Override
	default ResettableIterator<T> resettableIterator()
	{
		return enumerator();
	}

	default ResettableIterator<T> enumerator()
	{
		return resettableIterator();
	}

	default Object syncRoot()
	{
		return getSyncRoot();
	}

	/**
	 * The object to lock on for access to the list.
	 */
	default Object getLock()
	{
		return getSyncRoot();
	}

	/**
	 * SyncRoot under the names the array port (asList) and CollectionBase (getItems) give it.
	 */
	default Object asList()
	{
		return getSyncRoot();
	}

	default Object getItems()
	{
		return getSyncRoot();
	}

	/**
	 * A shallow copy (.NET Clone): unless the collection makes its own, its elements in a new
	 * object array.
	 */
	default Object clone2()
	{
		Object[] items = new Object[size()];
		int i = 0;
		for (Object item : this)
			items[i++] = item;
		return ArrayView.wrapSingle(items);
	}
}
