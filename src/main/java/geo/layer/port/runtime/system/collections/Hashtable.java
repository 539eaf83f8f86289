package geo.layer.port.runtime.system.collections;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Key/value entries in hash buckets (.NET Hashtable). A key hashes by the HashCodeProvider when
 * one is given, else by hashCode, and matches by the comparer when one is given, else by equals.
 * The bucket array grows to twice its length plus one once the entries pass 72% of it. Every
 * change bumps the version, so enumerators opened before it fail.
 */
public class Hashtable implements Dictionary
{
	private static final float LOAD_FACTOR = 0.72f;

	private final HashCodeProvider hashProvider;
	private final Comparator comparer;
	private Entry[] buckets = new Entry[11];
	private int count;
	private int version;

	public Hashtable()
	{
		this(null, null);
	}

	public Hashtable(HashCodeProvider hashProvider, Comparator comparer)
	{
		this.hashProvider = hashProvider;
		this.comparer = comparer;
	}

	private int bucketOf(Object key, int length)
	{
		int hash = hashProvider != null ? hashProvider.getHashCode(key) : key.hashCode();
		return (hash & 0x7FFFFFFF) % length;
	}

	@SuppressWarnings("unchecked")
	private Entry find(Object key)
	{
		if (key == null)
			throw new ArgumentNullException("key", "Key cannot be null.");
		Entry e = buckets[bucketOf(key, buckets.length)];
		while (e != null && !(comparer != null ? comparer.compare(e.key, key) == 0 : e.key.equals(key)))
			e = e.next;
		return e;
	}

	/**
	 * Add: a key already present throws ArgumentException.
	 */
	@Override
	public void put(Object key, Object value)
	{
		Entry found = find(key);
		if (found != null)
			throw new ArgumentException(MessageFormatter.format("Item has already been added. Key in dictionary: '{0}'  Key being added: '{1}'", found.key, key));
		if (count >= buckets.length * LOAD_FACTOR)
		{
			Entry[] grown = new Entry[buckets.length * 2 + 1];
			for (Entry e : buckets)
				for (Entry next; e != null; e = next)
				{
					next = e.next;
					int b = bucketOf(e.key, grown.length);
					e.next = grown[b];
					grown[b] = e;
				}
			buckets = grown;
		}
		int b = bucketOf(key, buckets.length);
		buckets[b] = new Entry(key, value, buckets[b]);
		count++;
		version++;
	}

	/**
	 * The value stored under key, or null when the key is missing.
	 */
	@Override
	public Object get(Object key)
	{
		Entry e = find(key);
		return e == null ? null : e.value;
	}

	@Override
	public boolean contains(Object key)
	{
		return find(key) != null;
	}

	@Override
	public int size()
	{
		return count;
	}

	/**
	 * Writes one DictionaryEntry per entry from index on.
	 */
	@Override
	public void copyTo(ArrayView array, int index)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		if (index < 0)
			throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required.");
		if (array.getRank() != 1)
			throw new ArgumentException("Only single dimensional arrays are supported for the requested action.", "array");
		if (array.getLength() - index < count)
			throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		DictionaryEntry2 en = resettableIterator();
		while (en.hasNext())
			array.setValueAt(en.getEnumerator(), index++);
	}

	@Override
	public DictionaryEntry2 resettableIterator()
	{
		return new EntryEnumerator();
	}

	@Override
	public Iterator iterator()
	{
		return resettableIterator();
	}

	private static final class Entry
	{
		final Object key;
		final Object value;
		Entry next;

		Entry(Object key, Object value, Entry next)
		{
			this.key = key;
			this.value = value;
			this.next = next;
		}
	}

	/**
	 * Walks the buckets in order; hasNext moves to the next entry and next returns it as a
	 * DictionaryEntry.
	 */
	private final class EntryEnumerator implements DictionaryEntry2
	{
		private final int expectedVersion = version;
		private int bucket = -1;
		private Entry current;
		private boolean ended;

		private Entry current()
		{
			if (current == null)
				throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			return current;
		}

		@Override
		public boolean hasNext()
		{
			if (expectedVersion != version)
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			if (ended)
				return false;
			current = current == null ? null : current.next;
			while (current == null && ++bucket < buckets.length)
				current = buckets[bucket];
			ended = current == null;
			return !ended;
		}

		@Override
		public Object next()
		{
			return getEnumerator();
		}

		@Override
		public Object getKey()
		{
			return current().key;
		}

		@Override
		public Object getValue()
		{
			return current().value;
		}

		@Override
		public DictionaryEntry getEnumerator()
		{
			return new DictionaryEntry(current().key, current().value);
		}

		@Override
		public void reset()
		{
			if (expectedVersion != version)
				throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
			bucket = -1;
			current = null;
			ended = false;
		}
	}
}
