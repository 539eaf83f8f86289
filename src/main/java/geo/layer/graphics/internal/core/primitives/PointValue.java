package geo.layer.graphics.internal.core.primitives;

import geo.layer.core.internal.graphics.common.drawing.FloatPoint;

/**
 * A float point under the name the gradient shapes use.
 */
public class PointValue extends FloatPoint
{
	public PointValue(float x, float y)
	{
		super(x, y);
	}
}
