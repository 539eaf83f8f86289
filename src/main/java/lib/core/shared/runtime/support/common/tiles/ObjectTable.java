package lib.core.shared.runtime.support.common.tiles;

import geo.layer.core.runtime.drawing.Rect2;

/**
 * A tiled pixel source: one tile's pixels at a time.
 */
public abstract class ObjectTable
{
	/**
	 * The ARGB pixels of rect, given in the tile's own space (row-major, rect.width per row), or
	 * null when the tile has none.
	 */
	public abstract int[] getTile(int tileIndex, int tileX, int tileY, Rect2 rect);
}
