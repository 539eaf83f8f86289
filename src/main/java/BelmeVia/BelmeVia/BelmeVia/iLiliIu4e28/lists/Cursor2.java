package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

import java.util.Iterator;

/**
 * An enumerator (.NET IEnumerator&lt;T&gt;): an iterator that is disposed when done.
 */
public interface Cursor2<T> extends Iterator<T>
{
	void dispose();
}
