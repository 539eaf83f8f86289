package geo.layer.core.internal.common.geometry;

import geo.layer.core.internal.common.convert.ObjectTable;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.core.shapes.PixelPoint;
import geo.layer.core.runtime.drawing.Rect2;

public final class ArcMath {

	/**
	 * Compute the start and end point of an elliptical arc.
	 * @param rect  The ellipse bounding rectangle.
	 * @param startAngle  Start angle in degrees.
	 * @param sweepAngle  Sweep angle in degrees.
	 * @param startPoint  Out parameter, will be assigned start point, the array shall have length 1.
	 * @param endPoint  Out parameter, will be assigned endpoint, the array shall have length 1.
	 */
	public static void arcEndpoints(Rect2 rect, float startAngle, float sweepAngle,
			PixelPoint[] startPoint, PixelPoint[] endPoint) {
		// A sweep of whole turns copies the rectangle's location into both points.
		if ((sweepAngle % 360) == 0) {
			// Sweeps such as 0, 360 or -720 take this branch. It copies into the existing array
			// elements, making points for those that are null. The other branch replaces the
			// elements with new points.
			geo.layer.core.runtime.drawing.IntPoint location = rect.getLocation();
			if (startPoint[0] == null)
				startPoint[0] = new PixelPoint();
			if (endPoint[0] == null)
				endPoint[0] = new PixelPoint();
			location.copyInto(startPoint[0]);
			location.copyInto(endPoint[0]);
			return;
		}
		// Casting before dividing keeps the fraction, so a width of 5 gives 2.5, not 2.
		double halfWidth = (double) rect.getWidth() / 2;
		double halfHeight = (double) rect.getHeight() / 2;
		double rStart = (double) Math.PI * startAngle / 180;
		double rEnd = (double) Math.PI * (startAngle + sweepAngle) / 180;
		// This is the centre of the ellipse. Angle 0 lands on the right edge at ox + halfWidth.
		double ox = rect.getLeft() + halfWidth, oy = rect.getY() + halfHeight;
		startPoint[0] = new PixelPoint(
				ObjectTable.toInt(ox + halfWidth * MathUtil.cos(rStart)), ObjectTable
						.toInt(oy + halfHeight * MathUtil.sin(rStart)));
		endPoint[0] = new PixelPoint(ObjectTable.toInt(ox + halfWidth * MathUtil.cos(rEnd)),
				ObjectTable.toInt(oy + halfHeight * MathUtil.sin(rEnd)));
	}
}
