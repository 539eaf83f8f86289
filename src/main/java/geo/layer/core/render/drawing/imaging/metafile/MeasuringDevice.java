package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.internal.graphics.common.drawing.FloatPoint;

/**
 * A device that draws nothing and only gathers the extent of the points drawn.
 */
public class MeasuringDevice extends PlaybackDevice
{
	@Override
	protected void drawPoints(PlaybackContext ctx, FloatPoint[] points)
	{
		ctx.include(points);
	}
}
