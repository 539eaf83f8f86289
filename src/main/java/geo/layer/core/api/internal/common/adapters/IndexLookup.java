package geo.layer.core.api.internal.common.adapters;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the first index of an ARGB value among palette entries.
 */
public final class IndexLookup
{
	private final Map<Integer, Integer> indices = new HashMap<>();

	public IndexLookup(int[] entries)
	{
		for (int i = entries.length - 1; i >= 0; i--)
			indices.put(entries[i], i);
	}

	public int indexOf(int argb)
	{
		return indices.getOrDefault(argb, -1);
	}
}
