/*
 * Immutable key and value pair. toString gives key=value, and a null key or value prints as
 * "null".
 */
package app.pdf.core.runtime.port.system.collections.generic;

/**
 * A key and its value (KeyValuePair&lt;K, V&gt;).
 */
public class Entry<K, V>
{
	private final K key;

	private final V value;

	public Entry(K key, V value)
	{
		this.key = key;
		this.value = value;
	}

	public K getKey()
	{
		return key;
	}

	public V getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return key + "=" + value;
	}
}
