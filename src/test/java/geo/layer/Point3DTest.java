package geo.layer;

import static org.junit.Assert.*;

import pdf.objects.ArrayValue;
import pdf.objects.NameValue;
import org.junit.Test;
import pdf.objects.DoubleValue;

/**
 * A point stored as [reference kind x y z], optionally projected into a zoom level's map units.
 */
public class Point3DTest
{
	@Test
	public void pointIsProjectedOnlyWithTheFlagAndALevel()
	{
		Crs world = new Crs(1, new Bounds(-180, -85, 180, 85));
		Point3D p = Point3D.createPoint(world, 0, 0, 7.5, true);
		// level 1: 512 units round the world, shifted so the bounds start at 0
		assertEquals(256, p.getX(), 1e-9);
		assertEquals(255.16, p.getY(), 0.01);
		assertEquals(7.5, p.getZ(), 0);
		assertEquals("0 XYZ -1.5 2 3", Point3D.createPoint(new Crs(0, new Bounds(0, 0, 1, 1)), -1.5, 2, 3, true).toString());
		assertEquals("1 XYZ 10 20 0", Point3D.createPoint(world, 10, 20, 0, false).toString());

		// an entry that is missing or not a number reads as 0
		ArrayValue array = new ArrayValue();
		array.addAll(new DoubleValue(0), new NameValue("XYZ"), new NameValue("left"), new DoubleValue(4));
		Point3D read = new Point3D(array);
		assertEquals(0, read.getX(), 0);
		assertEquals(4, read.getY(), 0);
		assertEquals(0, read.getZ(), 0);
	}
}
