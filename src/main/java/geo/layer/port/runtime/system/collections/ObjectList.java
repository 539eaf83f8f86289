/*
 * Keeps its objects in an ArrayList and checks indexes itself, so bad indexes throw
 * ArgumentOutOfRangeException and not Java's index errors. Each call that changes the list
 * increments version. Each enumerator copies the version when it is created and compares it on
 * hasNext and reset, so changing the list during an enumeration makes the next such call throw
 * InvalidOperationException. Enumeration follows the .NET order: hasNext moves on and caches the
 * element, and next only hands back the cached one.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.core.port.net.system.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A growable list of objects (.NET ArrayList). Every change bumps the version, so enumerators
 * opened before it fail.
 */
public class ObjectList implements IList, ResettableIterable
{
	private final ArrayList<Object> items = new ArrayList<>();
	/**
	 * Counts changes; enumerators only test their copy of it for equality.
	 */
	private int version;

	private void checkIndex(int index)
	{
		if (index < 0 || index >= items.size())
			throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
	}

	@Override
	public Object get(int index)
	{
		checkIndex(index);
		return items.get(index);
	}

	@Override
	public void set(int index, Object value)
	{
		checkIndex(index);
		items.set(index, value);
		version++;
	}

	@Override
	public int add(Object value)
	{
		items.add(value);
		version++;
		// The new element is the last one, so adding to an empty list returns 0.
		return items.size() - 1;
	}

	@Override
	public void insert2(int index, Object value)
	{
		// Unlike checkIndex, this allows index equal to size, which appends: on a list of 3, index
		// 3 adds a fourth element.
		if (index < 0 || index > items.size())
			throw new ArgumentOutOfRangeException("index", "Insertion index was out of range. Must be non-negative and less than or equal to size.");
		items.add(index, value);
		version++;
	}

	@Override
	public void removeAt(int index)
	{
		checkIndex(index);
		items.remove(index);
		version++;
	}

	/**
	 * Removes the first equal element; a missing one is ignored.
	 */
	@Override
	public void remove2(Object value)
	{
		// indexOf uses equals, and it also finds a null element when value is null.
		int index = indexOf(value);
		if (index >= 0)
			removeAt(index);
	}

	public int indexOf(Object value)
	{
		return items.indexOf(value);
	}

	@Override
	public boolean contains(Object value)
	{
		return items.contains(value);
	}

	@Override
	public void clear()
	{
		items.clear();
		version++;
	}

	@Override
	public int size()
	{
		return items.size();
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public void copyTo(ArrayView array, int index)
	{
		// Copies from a fresh array of the current elements into array, starting at index.
		ArrayView.copyRange(ArrayView.wrapSingle(items.toArray()), 0, array, index, items.size());
	}

	@Override
	public ResettableIterator resettableIterator()
	{
		return new ListEnumerator();
	}

	@Override
	public Iterator iterator()
	{
		return resettableIterator();
	}

	/**
	 * hasNext moves to the next element and next returns it.
	 */
	private final class ListEnumerator implements ResettableIterator
	{
		/**
		 * Field initializers run when the enumerator is constructed, so this holds the version of
		 * that moment.
		 */
		private final int expectedVersion = version;
		private int index = -1;
		private Object current;

		private void checkVersion()
		{
			if (expectedVersion != version)
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
		}

		@Override
		public boolean hasNext()
		{
			checkVersion();
			// index stops at size. With 2 elements, calls move index to 0, 1, 2 and return true,
			// true, false; a fourth call stays at 2 and returns false again.
			if (index < items.size())
				index++;
			if (index == items.size())
				return false;
			current = items.get(index);
			return true;
		}

		@Override
		public Object next()
		{
			// index is -1 before the first hasNext and equals size after the last one, and both
			// cases throw. The version is not checked here.
			if (index < 0 || index >= items.size())
				throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			return current;
		}

		@Override
		public void reset()
		{
			checkVersion();
			// Rewinds to before the first element, so the next hasNext starts again at index 0.
			// The version copy is kept, so reset after a change throws.
			index = -1;
		}
	}
}
