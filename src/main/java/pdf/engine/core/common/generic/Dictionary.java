package pdf.engine.core.common.generic;

import geo.layer.core.port.net.system.ArgumentException;

import java.util.LinkedHashMap;

/**
 * .NET Dictionary: Add rejects a key already present.
 */
public class Dictionary<K, V> extends LinkedHashMap<K, V>
{
	public void addItem(K key, V value)
	{
		if (containsKey(key))
			throw new ArgumentException("An item with the same key has already been added. Key: " + key);
		put(key, value);
	}
}
