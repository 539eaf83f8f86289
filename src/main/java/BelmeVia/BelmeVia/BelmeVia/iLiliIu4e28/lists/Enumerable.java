package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

import geo.layer.core.port.net.system.ArgumentOutOfRangeException;
import imaging.engine.core.sdk.internal.runtime.collections.ListEnumerator;
import imaging.engine.core.sdk.internal.runtime.system.ManagedArray;

import java.util.Objects;

/**
 * Index access shared by the lists: get2 reads and indexOf3 finds the first equal element (-1 when
 * missing); a sequence without an index of its own counts its elements from the first.
 */
public interface Enumerable<T> extends ItemSequence<T>
{
	default T get2(int index)
	{
		if (index >= 0)
			for (T item : this)
				if (index-- == 0)
					return item;
		throw new ArgumentOutOfRangeException("index");
	}

	default int indexOf3(T item)
	{
		int index = 0;
		for (T element : this)
		{
			if (Objects.equals(element, item))
				return index;
			index++;
		}
		return -1;
	}

	/** The object to lock on to use the sequence from several threads; the sequence itself. */
	default Object getLock()
	{
		return this;
	}

	default ListEnumerator<T> enumerator()
	{
		return ListEnumerator.over(cursor());
	}

	/** Copies the elements into array from index on (.NET ICollection.CopyTo). */
	default void copyToArray(ManagedArray array, int index)
	{
		for (T item : this)
			array.set(index++, item);
	}

	default void setAt(ManagedArray array, int index)
	{
		copyToArray(array, index);
	}
}
