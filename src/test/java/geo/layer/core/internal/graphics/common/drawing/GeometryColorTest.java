/*
 * Tests geometry and colour value types and the conversions between them. It covers integer and
 * float rectangles with their edge and emptiness rules, ARGB colours built from ints or parsed by
 * name, RGB to CMYK, arc endpoints rounded to pixels, regions split into rectangles, palette
 * lookup, text format flags and the primary paint. fails wraps an action and checks the type of
 * the runtime exception it throws.
 */
package geo.layer.core.internal.graphics.common.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.internal.common.colorspace.ColorSpace;
import geo.layer.core.internal.common.drawing.CmykColor;
import geo.layer.core.internal.common.drawing.ColorConverter;
import geo.layer.core.internal.common.geometry.ArcMath;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.Palette;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.core.runtime.drawing.TextFormat;
import geo.layer.core.shapes.PixelPoint;

import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

/**
 * Geometry and colour value types, colour conversion.
 */
public class GeometryColorTest
{
	/**
	 * Only RuntimeException is caught. If the action throws nothing, the AssertionError from fail
	 * is not a RuntimeException and so reaches JUnit as a failure.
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

	@Test
	public void intersectsRectanglesAndConvertsColours()
	{
		Rectangle a = new Rectangle(0, 0, 10, 10), b = new Rectangle(5, 5, 10, 10);
		// a spans 0..10 and b spans 5..15 on both axes, so they overlap in a 5 × 5 square at (5,5)
		// and their union is 0..15.
		assertEquals("{X=5, Y=5, Width=5, Height=5}", Rectangle.intersection(a, b).toString());
		assertEquals("{X=0, Y=0, Width=15, Height=15}", Rectangle.union(a, b).toString());
		assertFalse(a.containsRect(b));
		assertTrue(Rect2.fromBounds(a).intersects(Rect2.fromBounds(b)));
		ArgbColor c = ArgbColor.fromArgbInt(0x80FF0000);
		assertEquals("Color [A=128, R=255, G=0, B=0]", c.toString());
		CmykColor k = ColorConverter.fromRgb(c.getArgb());
		// Pure red with alpha 128 gives cyan 0, magenta and yellow 255 (read as -1 in a signed
		// byte) and black 0; alpha plays no part.
		assertArrayEquals(new byte[] { 0, -1, -1, 0 }, new byte[] { k.getCyan(), k.getMagenta(), k.getYellow(), k.getBlack() });
		assertEquals("Color2 [A=128, R=255, G=0, B=0]", Color2.fromArgb(c.getArgb()).toString());
	}

	@Test
	public void knownColoursParseByNameAndKeepTheirOrigin()
	{
		ArgbColor red = ArgbColor.parse("red");
		assertEquals("Color [Red]", red.toString());
		assertEquals(0xFFFF0000, red.getArgb());
		// A colour parsed by name is not equal to the same ARGB built from an int, but two colours
		// built from the same int are equal.
		assertNotEquals(red, ArgbColor.fromArgbInt(0xFFFF0000));
		ArgbColor plain = ArgbColor.fromArgbInt(0xFFFF0000);
		// An unnamed colour is named by its lowercase ARGB hex.
		assertEquals("ffff0000", plain.getName());
		assertEquals(ArgbColor.fromArgbInt(0xFFFF0000), plain);
		ArgbColor unknown = ArgbColor.parse("nosuch");
		assertEquals("Color [nosuch]", unknown.toString());
		// An unknown name gives a colour with that name and ARGB 0 instead of an exception.
		assertEquals(0, unknown.getArgb());
		// A component of 256 does not fit in 0..255.
		fails(geo.layer.core.internal.port.system.exceptions.ArgumentException.class, () -> ArgbColor.fromArgbComponents(256, 0, 0, 0));
		// Color2 compares ARGB only, and names an unnamed colour by its hex value.
		assertEquals(Color2.black(), Color2.rgb(0, 0, 0));
		assertEquals("Color2 [Black]", Color2.black().toString());
		// 0x01020304 in hex without its leading zero.
		assertEquals("1020304", Color2.fromArgb(1, 2, 3, 4).getName());
	}

	@Test
	public void cmykTakesBlackFromTheCommonMinimum()
	{
		CmykColor k = ColorConverter.fromRgb(0x804020);
		// For RGB 128, 64, 32, black = 255 − 128 = 127, magenta = (191 − 127) × 255 / 128 ≈ 127
		// and yellow = (223 − 127) × 255 / 128 ≈ 191, which packs to 0x007FBF7F.
		assertEquals(0x007FBF7FL, ((long) (k.getCyan() & 0xff) << 24) | (k.getMagenta() & 0xff) << 16 | (k.getYellow() & 0xff) << 8 | (k.getBlack() & 0xff));
		// The alpha bits are ignored, so opaque black gives black 255.
		assertEquals(-1, ColorConverter.fromRgb(0xFF000000).getBlack());
		// A three-component space hands its RGB to fromRgb.
		ColorSpace srgb = new ColorSpace(java.awt.color.ColorSpace.getInstance(java.awt.color.ColorSpace.CS_sRGB));
		// Gives the same result as fromRgb(0x804020) above.
		assertEquals(k, ColorConverter.fromColorSpace(255, 128, 64, 32, srgb));
		fails(IllegalArgumentException.class, () -> CmykColor.fromCmyk(0, 0, 256, 0));
	}

	@Test
	public void rectangleRules()
	{
		// FloatRect: edges inclusive, empty inputs count in a union; Rect2: half-open, only all-zero
		// is empty, bounds floored and range-checked.
		FloatRect r = new FloatRect(0, 0, 10, 10);
		// With inclusive edges a rectangle contains itself, and the empty rectangle at the origin
		// stretches the union to 0..15.
		assertTrue(r.contains(new FloatRect(0, 0, 10, 10)));
		assertEquals("{X=0,Y=0,Width=15,Height=15}", FloatRect.union(new FloatRect(), new FloatRect(10, 10, 5, 5)).toString());
		// Inflating by 5 moves the origin back by 5 and adds 10 to each size.
		assertEquals("{X=5,Y=5,Width=30,Height=30}", FloatRect.inflated(new FloatRect(10, 10, 20, 20), 5, 5).toString());
		Rect2 i = new Rect2(0, 0, 10, 10);
		assertFalse(i.contains(10, 0));
		assertFalse(new Rect2(5, 5, 0, 0).isEmpty());
		// 1.6 floors to 1 for all four fields.
		assertEquals("{X=1, Y=1, Width=1, Height=1}", Rect2.fromBounds(new Rectangle(1.6f, 1.6f, 1.6f, 1.6f)).toString());
		// 3e9 is above Integer.MAX_VALUE.
		fails(ArithmeticException.class, () -> Rect2.fromBounds(new Rectangle(3e9f, 0, 1, 1)));
	}

	@Test
	public void arcEndpointsRoundHalvesToEven()
	{
		PixelPoint[] start = { new PixelPoint() }, end = { new PixelPoint() };
		ArcMath.arcEndpoints(new Rect2(0, 0, 5, 5), 0, 90, start, end);
		// In a 5 × 5 box the centre and radius are 2.5, so angle 0 gives (5, 2.5), and y rounds to
		// the even 2.
		assertEquals("{X=5, Y=2}", start[0].toString());
		PixelPoint keep = new PixelPoint();
		end[0] = keep;
		ArcMath.arcEndpoints(new Rect2(3, 4, 5, 5), 10, 360, start, end);
		// With a 360-degree sweep the end point is the box's top-left (3,4), written into the
		// existing end object.
		assertEquals("{X=3, Y=4}", keep.toString());
		PixelPoint[] fresh = new PixelPoint[1];
		ArcMath.arcEndpoints(new Rect2(3, 4, 5, 5), 0, 0, fresh, new PixelPoint[1]);
		// With a zero sweep an empty slot receives a new point, also at the box's top-left.
		assertEquals("{X=3, Y=4}", fresh[0].toString());
	}

	@Test
	public void regionsSplitIntoTheirRectangles()
	{
		FloatRect[] one = RegionSplitter.split(new Region(new Rectangle2D.Float(1, 2, 3, 4)));
		assertEquals("{X=1,Y=2,Width=3,Height=4}", one[0].toString());
		Path2D.Float tiny = new Path2D.Float();
		tiny.moveTo(0.2, 0.2);
		tiny.lineTo(0.7, 0.2);
		tiny.lineTo(0.2, 0.7);
		tiny.closePath();
		// This triangle lies within 0.2..0.7 on both axes and yields no rectangles.
		assertEquals(0, RegionSplitter.split(new Region(tiny)).length);
		java.awt.geom.Area ell = new java.awt.geom.Area(new Rectangle2D.Float(0, 0, 4, 2));
		ell.add(new java.awt.geom.Area(new Rectangle2D.Float(0, 2, 2, 2)));
		// The L shape splits into the 4 × 2 band and the 2 × 2 block below it.
		assertEquals("[{X=0,Y=0,Width=4,Height=2}, {X=0,Y=2,Width=2,Height=2}]", java.util.Arrays.toString(RegionSplitter.split(new Region(ell))));
	}

	@Test
	public void palettesTextFormatsAndPaints()
	{
		Palette p = new Palette(new int[] { 0xFF000000, 0xFFFFFFFF, 0xFF000000 });
		// Black appears twice, and the lookup returns the first index, 0.
		assertEquals(0, p.lookupIndex(0xFF000000));
		assertEquals("[StringFormat, FormatFlags=NoWrap, LineLimit]", new TextFormat(4096 | 8192).toString());
		// The primary paint source creates AWT black.
		assertEquals(java.awt.Color.BLACK, ((PaintHolder) PaintSource.primary()).createPaint());
	}
}
