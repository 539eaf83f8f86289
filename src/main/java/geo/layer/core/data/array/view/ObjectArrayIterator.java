package geo.layer.core.data.array.view;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the elements of a Java array in index order, boxing primitive ones; the typed array
 * iterators are this one for their element type.
 */
public class ObjectArrayIterator<T> implements Iterator<T>
{
	private final Object array;
	private int index;

	public ObjectArrayIterator(Object array)
	{
		this.array = array;
	}

	@Override
	public boolean hasNext()
	{
		return index < Array.getLength(array);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T next()
	{
		if (!hasNext())
			throw new NoSuchElementException();
		return (T) Array.get(array, index++);
	}
}
