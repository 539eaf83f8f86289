package geo.layer.core.engine.collections;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.Pair;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A dictionary keeping insertion order; setItem adds or replaces.
 */
public class ObjectTable<K, V>
{
	private final Map<K, V> items = new LinkedHashMap<K, V>();

	public boolean containsKey(K key)
	{
		return items.containsKey(key);
	}

	/**
	 * Null for a key that was never set.
	 */
	public V getItem(K key)
	{
		return items.get(key);
	}

	public void setItem(K key, V value)
	{
		items.put(key, value);
	}

	public void clear()
	{
		items.clear();
	}

	/**
	 * Key/value pairs over a snapshot, so the table may change while it is walked.
	 */
	public Iterator<Pair<K, V>> entryIterator()
	{
		List<Pair<K, V>> pairs = new ArrayList<Pair<K, V>>();
		for (Map.Entry<K, V> e : items.entrySet())
		{
			pairs.add(new Pair<K, V>(e.getKey(), e.getValue()));
		}
		return pairs.iterator();
	}
}
