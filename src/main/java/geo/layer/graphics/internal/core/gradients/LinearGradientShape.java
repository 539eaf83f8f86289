package geo.layer.graphics.internal.core.gradients;

import geo.layer.core.internal.graphics.common.drawing.ArgbColor;
import geo.layer.core.runtime.drawing.AffineTransform2;
import geo.layer.graphics.internal.core.primitives.PointValue;

/**
 * The geometry of a linear gradient from one point to another. The gradient is laid out
 * horizontally over the rectangle the two points span, the start colour on its left edge and the
 * end colour on its right edge; the transform turns that layout about the rectangle's centre so
 * that the bands stand square to the line and the edges pass through the two points.
 */
public final class LinearGradientShape
{
	private final PointValue start;
	private final PointValue end;

	/**
	 * The colours do not shape the gradient, so only the points are kept.
	 */
	public LinearGradientShape(PointValue start, PointValue end, ArgbColor startColor, ArgbColor endColor)
	{
		this.start = start;
		this.end = end;
	}

	public AffineTransform2 getTransform()
	{
		double dx = end.getX() - start.getX();
		double dy = end.getY() - start.getY();
		double w = Math.abs(dx) == 0 ? 1 : Math.abs(dx);
		double h = Math.abs(dy) == 0 ? 1 : Math.abs(dy);
		double angle = Math.atan2(dy, dx);
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		// The scale that makes the turned rectangle reach from one point to the other.
		double sx = (Math.abs(cos) * w + Math.abs(sin) * h) / w;
		double sy = (Math.abs(sin) * w + Math.abs(cos) * h) / h;
		double m11 = sx * cos, m12 = sx * sin, m21 = -sy * sin, m22 = sy * cos;
		double cx = (start.getX() + end.getX()) / 2.0, cy = (start.getY() + end.getY()) / 2.0;
		return new AffineTransform2((float) m11, (float) m12, (float) m21, (float) m22,
			(float) (cx - cx * m11 - cy * m21), (float) (cy - cx * m12 - cy * m22));
	}
}
