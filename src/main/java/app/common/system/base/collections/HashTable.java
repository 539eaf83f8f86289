/*
 * Wraps a LinkedHashMap, so keys, values and entries come back in insertion order. add throws
 * ArgumentException when the key is already present, while set overwrites silently. getKeys,
 * getValues and iterator copy the current contents into a new ObjectList, so later changes to the
 * table do not alter a list or iterator already handed out.
 */
package app.common.system.base.collections;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.port.runtime.system.collections.DictionaryEntry;
import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ObjectList;
import geo.layer.port.runtime.system.collections.ResettableIterator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * .NET Hashtable: add rejects a key already present, set replaces; keys and values are snapshots.
 */
public class HashTable
{
	/**
	 * LinkedHashMap keeps insertion order, and putting an existing key again through set keeps
	 * that key in its first position.
	 */
	private final Map<Object, Object> map = new LinkedHashMap<Object, Object>();

	public void add(Object key, Object value)
	{
		// Tests containsKey rather than get, so a key that is mapped to null still counts as
		// present and is still rejected.
		if (map.containsKey(key))
			throw new ArgumentException("Item has already been added. Key: " + key);
		map.put(key, value);
	}

	public void set(Object key, Object value)
	{
		map.put(key, value);
	}

	public Object get(Object key)
	{
		return map.get(key);
	}

	public boolean containsKey(Object key)
	{
		return map.containsKey(key);
	}

	public void remove(Object key)
	{
		map.remove(key);
	}

	public void clear()
	{
		map.clear();
	}

	public ListContract getKeys()
	{
		ObjectList keys = new ObjectList();
		for (Object key : map.keySet())
			keys.add(key);
		return keys;
	}

	public ListContract getValues()
	{
		ObjectList values = new ObjectList();
		for (Object value : map.values())
			values.add(value);
		return values;
	}

	/**
	 * Enumerates DictionaryEntry items.
	 */
	public ResettableIterator iterator()
	{
		// Each entry is copied into a DictionaryEntry up front, so the returned iterator walks
		// this snapshot and not the live map.
		ObjectList entries = new ObjectList();
		for (Map.Entry<Object, Object> e : map.entrySet())
			entries.add(new DictionaryEntry(e.getKey(), e.getValue()));
		return entries.resettableIterator();
	}
}
