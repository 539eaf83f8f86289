package geo.layer.imaging.lists;

import geo.layer.imaging.internal.core.collections.LockedCache;

/**
 * A locked map read by int key with the value typed.
 */
public class IntMap<TKey, TValue> extends LockedCache<TKey, TValue>
{
	@SuppressWarnings("unchecked")
	public final TValue get(int key)
	{
		return (TValue) super.get(key);
	}
}
