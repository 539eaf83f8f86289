package pdf.lib.core.util.common.base.collections;

import java.util.HashMap;

/**
 * A map whose callers lock on getSyncRoot; get returns null for a missing key.
 */
public class SyncMap
{
	private final HashMap<Object, Object> map = new HashMap<>();

	public Object getSyncRoot()
	{
		return map;
	}

	public Object get(Object key)
	{
		synchronized (map)
		{
			return map.get(key);
		}
	}

	public void put(Object key, Object value)
	{
		synchronized (map)
		{
			map.put(key, value);
		}
	}
}
