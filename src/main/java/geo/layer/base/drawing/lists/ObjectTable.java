package geo.layer.base.drawing.lists;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.Pair;
import java.util.Collections;
import java.util.Iterator;

/**
 * The insertion-ordered table with get/put names and a disposable entry walk.
 */
public class ObjectTable<K, V> extends geo.layer.core.engine.collections.ObjectTable<K, V>
{
	/**
	 * Walks the key/value pairs of a snapshot.
	 */
	public static class EntryEnumerator implements Iterator<Object>
	{
		private Iterator<?> pairs;

		EntryEnumerator(Iterator<?> pairs)
		{
			this.pairs = pairs;
		}

		public boolean hasNext()
		{
			return pairs.hasNext();
		}

		public Object next()
		{
			return pairs.next();
		}

		/**
		 * Drops the snapshot; the walk then has no more entries.
		 */
		public void dispose()
		{
			pairs = Collections.emptyIterator();
		}
	}

	public V get(K key)
	{
		return getItem(key);
	}

	public void put(K key, V value)
	{
		setItem(key, value);
	}

	public EntryEnumerator iterator()
	{
		Iterator<Pair<K, V>> pairs = entryIterator();
		return new EntryEnumerator(pairs);
	}
}
