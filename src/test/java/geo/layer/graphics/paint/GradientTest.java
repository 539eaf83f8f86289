/*
 * Tests gradient brushes: two-point linear gradients, blend stops, GradientPaint defaults, and
 * path gradients over point arrays. The fails helper runs a lambda and checks the type of the
 * RuntimeException it throws. The fill helper builds an all-black TabStopList at the given
 * positions, so the stop checks depend only on the positions.
 */
package geo.layer.graphics.paint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.runtime.drawing.AffineTransform2;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.Paint2;
import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.core.runtime.drawing.TabStopList;
import geo.layer.graphics.drawing.FloatPoint;
import geo.layer.runtime.core.lang.system.exceptions.NullArgumentException;

import java.awt.geom.Point2D;

import org.junit.Test;

/**
 * Linear, path and multi-colour gradients.
 */
public class GradientTest
{
	/**
	 * fail() throws an AssertionError, which the catch of RuntimeException does not trap, so a
	 * call that throws nothing still fails the test.
	 */
	private static void fails(Class<?> type, Runnable r)
	{
		try
		{
			r.run();
			fail("expected " + type.getSimpleName());
		}
		catch (RuntimeException e)
		{
			assertTrue(e.getClass().getName(), type.isInstance(e));
		}
	}

	private static TabStopList fill(float... positions)
	{
		TabStopList fill = new TabStopList();
		Color2[] colors = new Color2[positions.length];
		for (int i = 0; i < colors.length; i++)
			colors[i] = Color2.black();
		fill.setTabStops(colors);
		fill.setTabPositions(positions);
		return fill;
	}

	@Test
	public void twoPointGradientRunsAlongItsDiagonal()
	{
		TwoPointGradient g = new TwoPointGradient(new FloatPoint(0, 0), new FloatPoint(10, 10));
		g.setFill(fill(0, 0.5f, 1));
		assertEquals(45f, g.getAngle(), 0);
		assertEquals("{X=0, Y=0, Width=10, Height=10}", g.getBounds().toString());
		// Elements run a, b, c, d, e, f, where x' = a x + c y + e and y' = b x + d y + f.
		assertArrayEquals(new float[] { 1, -1, 1, 1, -5, 5 }, g.getTransform().getElements(), 1e-5f);
		// The bands' left edge passes through the bottom-left corner.
		assertEquals(new Point2D.Double(0, 10), g.getTransform().transform(new Point2D.Double(0, 5), null));
		g.concatenateTransform(new AffineTransform2(2, 0, 0, 2, 0, 0));
		// The scale is applied before the existing transform, so the linear part doubles and the
		// translation -5, 5 stays as it was.
		assertArrayEquals(new float[] { 2, -2, 2, 2, -5, 5 }, g.getTransform().getElements(), 1e-5f);
	}

	@Test
	public void angleFollowsTheCornerOfTheFirstPoint()
	{
		// Running from (10, 10) back to (0, 0) turns the angle by 180 degrees, to 225.
		assertEquals(225f, new TwoPointGradient(new FloatPoint(10, 10), new FloatPoint(0, 0)).getAngle(), 0);
		Rectangle flat = new Rectangle(0, 0, 0, 5);
		assertTrue(new TwoPointGradient(flat, 30, true).isCyclic());
		// The zero-wide rectangle passed in is widened to 1 by the constructor.
		assertEquals(1f, flat.getWidth(), 0);
		// Two equal points give no direction and are rejected.
		fails(IllegalArgumentException.class, () -> new TwoPointGradient(new FloatPoint(1, 1), new FloatPoint(1, 1)));
	}

	@Test
	public void blendsNeedTwoStopsFromZeroToOne()
	{
		TwoPointGradient g = new TwoPointGradient();
		// Stops must number at least two, start at 0, end at 1 and rise in order; each call here
		// breaks one of those rules.
		fails(IllegalArgumentException.class, () -> g.setFill(fill(0)));
		fails(IllegalArgumentException.class, () -> g.setFill(fill(0, 0.9f)));
		fails(IllegalArgumentException.class, () -> g.setFill(fill(0, 0.6f, 0.4f, 1)));
		fails(NullArgumentException.class, () -> g.setFill(null));
		GradientPaint paint = new GradientPaint();
		assertEquals("Color2 [Black]", paint.getStartColor().toString());
		assertEquals("Color2 [White]", paint.getEndColor().toString());
		// The paint's own default blend is refused when set back on it, while the two-point 0-to-1
		// blend below is accepted.
		fails(IllegalArgumentException.class, () -> paint.setPaint(paint.getPaint()));
		Paint2 blend = new Paint2(new float[] { 0, 1 }, new float[] { 0, 1 });
		paint.setPaint(blend);
		assertEquals(blend, paint.getPaint());
	}

	@Test
	public void pathGradientsCentreOnTheirPoints()
	{
		FloatPoint[] points = { new FloatPoint(0, 0), new FloatPoint(4, 0), new FloatPoint(2, 6) };
		MultiColorGradient g = new MultiColorGradient(points);
		// Changing the caller's array after construction does not move the centre.
		points[0].setX(100);
		// The centre is the mean of the three points: (0 + 4 + 2) / 3 = 2 and (0 + 0 + 6) / 3 = 2.
		assertEquals("{X=2, Y=2}", g.getCenter().toString());
		assertEquals("[Color2 [White]]", java.util.Arrays.toString(g.getColors()));
		g.setColors(new Color2[] { Color2.transparent(), Color2.black() });
		assertEquals(2, g.getColors().length);
		// One point is too few for a path and is rejected, and a null path is refused as a null
		// argument.
		fails(IllegalArgumentException.class, () -> new SimplePathGradient(new FloatPoint[] { new FloatPoint() }));
		fails(NullArgumentException.class, () -> new SimplePathGradient((geo.layer.core.runtime.drawing.Path2) null));
	}
}
