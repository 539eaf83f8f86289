package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Hands the target its own copy of each pixel block, so a source may reuse its buffer.
 */
public class BufferedTargetWrapper implements ObjectUtil
{
	private final ObjectUtil target;

	public BufferedTargetWrapper(ObjectUtil target)
	{
		this.target = target;
	}

	@Override
	public void putInts(Rect2 region, int[] pixels, IntPoint start, IntPoint end)
	{
		target.putInts(region, pixels.clone(), start, end);
	}
}
