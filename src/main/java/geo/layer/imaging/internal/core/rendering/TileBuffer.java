/*
 * Collects rendered pixel blocks of a region. Each putInts hands its block to the inherited write,
 * and getPixels returns the inherited data gathered so far.
 */
package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Gathers the rendered pixels of a region.
 */
public class TileBuffer extends lib.core.shared.runtime.support.common.buffers.TileBuffer implements ObjectUtil
{
	public TileBuffer(Rect2 bounds)
	{
		super(bounds);
	}

	@Override
	public void putInts(Rect2 region, int[] pixels, IntPoint start, IntPoint end)
	{
		write(region, pixels, start, end);
	}

	public int[] getPixels()
	{
		return getData();
	}
}
