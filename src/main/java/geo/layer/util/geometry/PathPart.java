package geo.layer.util.geometry;

import java.util.ArrayList;

/**
 * A polyline that text runs along. A stretch of a row of parts starts at a point index of the
 * first part and ends at a point index of the last; whole takes every point instead.
 */
public class PathPart
{
	private final double[] xy;

	/**
	 * The points as x, y pairs.
	 */
	public PathPart(double... xy)
	{
		this.xy = xy;
	}

	/**
	 * Collects path parts.
	 */
	public static class Sink extends ArrayList<PathPart>
	{
	}

	/**
	 * minX, minY, maxX, maxY of the stretch; all zero when it has no points.
	 */
	public static double[] measureBounds(PathPart[] parts, int start, int end, boolean whole)
	{
		double[] box = null;
		for (double[] p : stretch(parts, start, end, whole))
		{
			if (box == null)
				box = new double[] { p[0], p[1], p[0], p[1] };
			box[0] = Math.min(box[0], p[0]);
			box[1] = Math.min(box[1], p[1]);
			box[2] = Math.max(box[2], p[0]);
			box[3] = Math.max(box[3], p[1]);
		}
		return box == null ? new double[4] : box;
	}

	/**
	 * The first and the last point of the stretch as x0, y0, x1, y1; all zero when it has none.
	 */
	public static double[] measureExtent(PathPart[] parts, int start, int end, boolean whole)
	{
		ArrayList<double[]> points = stretch(parts, start, end, whole);
		if (points.isEmpty())
			return new double[4];
		double[] first = points.get(0), last = points.get(points.size() - 1);
		return new double[] { first[0], first[1], last[0], last[1] };
	}

	private static ArrayList<double[]> stretch(PathPart[] parts, int start, int end, boolean whole)
	{
		ArrayList<double[]> points = new ArrayList<>();
		for (int i = 0; i < parts.length; i++)
		{
			int count = parts[i].xy.length / 2;
			int from = i == 0 && !whole ? start : 0;
			int to = i == parts.length - 1 && !whole ? Math.min(end, count - 1) : count - 1;
			for (int j = from; j <= to; j++)
				points.add(new double[] { parts[i].xy[2 * j], parts[i].xy[2 * j + 1] });
		}
		return points;
	}
}
