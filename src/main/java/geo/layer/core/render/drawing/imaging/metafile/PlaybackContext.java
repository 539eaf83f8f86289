package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.internal.graphics.common.drawing.FloatPoint;
import geo.layer.core.internal.graphics.common.drawing.FloatRect;

/**
 * The state of one playback: the device drawn on, the window the records set and the extent of
 * what was drawn.
 */
public class PlaybackContext
{
	private final PlaybackDevice device;

	private float windowX;
	private float windowY;
	private float windowWidth;
	private float windowHeight;

	private FloatRect drawn;

	public PlaybackContext(PlaybackDevice device)
	{
		this.device = device;
	}

	public PlaybackDevice getDevice()
	{
		return device;
	}

	void setWindowOrg(float x, float y)
	{
		windowX = x;
		windowY = y;
	}

	void setWindowExt(float width, float height)
	{
		windowWidth = width;
		windowHeight = height;
	}

	void include(FloatPoint[] points)
	{
		for (FloatPoint p : points)
		{
			FloatRect point = FloatRect.fromCorners(p.getX(), p.getY(), p.getX(), p.getY());
			drawn = drawn == null ? point : FloatRect.union(drawn, point);
		}
	}

	/**
	 * The window when the records set its extent, else the extent of what was drawn.
	 */
	public FloatRect getBounds()
	{
		if (windowWidth != 0 && windowHeight != 0)
			return FloatRect.fromCorners(Math.min(windowX, windowX + windowWidth), Math.min(windowY, windowY + windowHeight),
					Math.max(windowX, windowX + windowWidth), Math.max(windowY, windowY + windowHeight));
		return drawn == null ? FloatRect.EMPTY.copy() : drawn;
	}
}
