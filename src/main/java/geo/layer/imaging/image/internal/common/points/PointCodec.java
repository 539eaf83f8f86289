package geo.layer.imaging.image.internal.common.points;

import geo.layer.core.runtime.drawing.FloatPoint;

/**
 * Points as the packed x, y pairs that the transforms work on.
 */
public final class PointCodec
{
	public static float[] encode(FloatPoint point)
	{
		return new float[] { point.getX(), point.getY() };
	}

	public static FloatPoint decode(float[] xy)
	{
		return new FloatPoint(xy[0], xy[1]);
	}
}
