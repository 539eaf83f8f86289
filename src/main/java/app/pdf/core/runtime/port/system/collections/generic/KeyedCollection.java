package app.pdf.core.runtime.port.system.collections.generic;

import geo.layer.compat.core.system.collections.generic.Enumerator;

import java.util.Iterator;

/**
 * Values found by key, enumerated as entries (IDictionary&lt;K, V&gt;).
 */
public interface KeyedCollection<K, V> extends Iterable
{
	/**
	 * The value of the key, or null.
	 */
	V get(K key);

	boolean containsKey(K key);

	int size();

	Enumerator<Entry<K, V>> enumerator();

	@Override
	Iterator iterator();
}
