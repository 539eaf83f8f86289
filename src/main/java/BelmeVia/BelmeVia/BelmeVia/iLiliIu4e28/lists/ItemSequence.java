package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

import java.util.Iterator;

/**
 * Elements read one after another (.NET IEnumerable&lt;T&gt;). cursor and itemIterator are the
 * enumerator under the names the lists and regions use; it is the iterator unless a list gives a
 * richer one.
 */
public interface ItemSequence<T> extends Iterable<T>
{
	default Iterator<T> cursor()
	{
		return iterator();
	}

	default Iterator<T> itemIterator()
	{
		return cursor();
	}
}
