package geo.layer.core.runtime.internal.shared.graphics;

import geo.layer.core.runtime.drawing.DrawingPath;

/**
 * Deep copies of region items and paths.
 */
public final class Cloner
{
	public static Object copyOf(Object o)
	{
		return o instanceof RegionItem ? ((RegionItem) o).copy() : ((DrawingPath) o).copy();
	}
}
