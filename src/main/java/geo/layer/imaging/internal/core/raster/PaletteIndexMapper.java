package geo.layer.imaging.internal.core.raster;

import geo.layer.core.runtime.drawing.ColorTable;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps ARGB colors to the index of the nearest palette entry, remembering colors already seen.
 */
public final class PaletteIndexMapper
{
	private final int[] entries;
	private final Map<Integer, Integer> cache = new HashMap<>();

	public PaletteIndexMapper(ColorTable palette)
	{
		entries = palette.getEntries();
	}

	/**
	 * The index whose entry is nearest in squared distance over alpha, red, green and blue; the
	 * lowest index wins a tie.
	 */
	public int getIndex(int argb)
	{
		Integer known = cache.get(argb);
		if (known != null)
			return known;
		int best = 0;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < entries.length && bestDistance > 0; i++)
		{
			long distance = 0;
			for (int shift = 0; shift < 32; shift += 8)
			{
				int d = (argb >>> shift & 0xFF) - (entries[i] >>> shift & 0xFF);
				distance += d * d;
			}
			if (distance < bestDistance)
			{
				bestDistance = distance;
				best = i;
			}
		}
		cache.put(argb, best);
		return best;
	}
}
