package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

import java.util.Iterator;

/**
 * An enumerator (.NET IEnumerator&lt;T&gt;): an iterator that is disposed when done. Its next is
 * typed by the enumerator (some return Object), so it extends the raw Iterator.
 */
@SuppressWarnings("rawtypes")
public interface Cursor2<T> extends Iterator
{
	void dispose();
}
