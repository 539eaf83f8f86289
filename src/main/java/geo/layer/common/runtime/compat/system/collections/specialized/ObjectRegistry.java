package geo.layer.common.runtime.compat.system.collections.specialized;

import geo.layer.core.port.net.system.ArrayView;
import geo.layer.port.runtime.system.collections.DictionaryEntry;
import geo.layer.port.runtime.system.collections.ObjectList;

/**
 * Named entries in the order they were added (.NET NameObjectCollectionBase). A name may stand
 * more than once; a lookup by name finds its first entry. Names compare ignoring case, as .NET's
 * default comparer does, and may be null.
 */
public abstract class ObjectRegistry
{
	private final ObjectList entries = new ObjectList();

	private int find(String name)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			String key = keyAt(i);
			if (name == null ? key == null : name.equalsIgnoreCase(key))
				return i;
		}
		return -1;
	}

	private DictionaryEntry entryAt(int index)
	{
		return (DictionaryEntry) entries.get(index);
	}

	protected void addEntry(String name, Object value)
	{
		entries.add(new DictionaryEntry(name, value));
	}

	/**
	 * The value of the first entry with this name, or null when there is none.
	 */
	protected Object getEntry(String name)
	{
		int index = find(name);
		return index < 0 ? null : entryAt(index).getValue();
	}

	protected Object getEntryAt(int index)
	{
		return entryAt(index).getValue();
	}

	protected String keyAt(int index)
	{
		return (String) entryAt(index).getKey();
	}

	/**
	 * Replaces the value of the first entry with this name, or adds an entry when there is none.
	 */
	protected void setEntry(String name, Object value)
	{
		int index = find(name);
		if (index < 0)
			addEntry(name, value);
		else
			entryAt(index).setValue(value);
	}

	/**
	 * Removes every entry with this name.
	 */
	protected void removeEntry(String name)
	{
		for (int index; (index = find(name)) >= 0;)
			entries.removeAt(index);
	}

	public int size()
	{
		return entries.size();
	}

	public abstract void copyTo(ArrayView array, int index);
}
