package geo.layer.imaging.internal.core.arrays;

import geo.layer.imaging.internal.core.exceptions.ArgumentException2;
import java.lang.reflect.Array;

/**
 * Creates arrays for the raster code.
 */
public final class ArrayFactory
{
	private static final ArrayFactory HEAP = new ArrayFactory();

	private ArrayFactory()
	{
	}

	/**
	 * Kind 0 is the only kind: arrays on the Java heap.
	 */
	public static ArrayFactory getInstance(int kind)
	{
		if (kind != 0)
			throw new ArgumentException2("kind", "Only array factory kind 0 exists.");
		return HEAP;
	}

	public Object createArray(Class<?> elementType, int length)
	{
		return Array.newInstance(elementType, length);
	}
}
