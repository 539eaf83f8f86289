package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

import java.util.Iterator;

/**
 * Elements read one after another (.NET IEnumerable&lt;T&gt;). cursor is the enumerator under the
 * name the lists use; it is the iterator unless a list gives a richer one.
 */
public interface ItemSequence<T> extends Iterable<T>
{
	default Iterator<T> cursor()
	{
		return iterator();
	}
}
