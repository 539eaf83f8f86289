package geo.layer.runtime.core.lang.system;

import geo.layer.core.port.net.system.IndexOutOfRangeException;

import java.lang.reflect.Array;

/**
 * .NET Array.GetLength: a Java array of arrays counts as one dimension per nesting level, read
 * through the first element.
 */
public class ArrayHelper
{
	public static int getLength(Object array, int dimension)
	{
		Object level = array;
		for (int i = 0; i < dimension; i++)
		{
			if (!level.getClass().getComponentType().isArray() || Array.getLength(level) == 0)
				throw new IndexOutOfRangeException("Index was outside the bounds of the array.");
			level = Array.get(level, 0);
		}
		return Array.getLength(level);
	}
}
