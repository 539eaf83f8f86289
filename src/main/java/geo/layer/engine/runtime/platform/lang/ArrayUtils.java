/*
 * Adds lastIndexOf to the inherited core array helpers under this package's name.
 */
package geo.layer.engine.runtime.platform.lang;

public class ArrayUtils extends geo.layer.core.runtime.common.util.ArrayUtils
{
	/**
	 * Passes all four arguments unchanged to the inherited lastIndexOfRange.
	 */
	public static <T> int lastIndexOf(T[] array, T value, int startIndex, int count)
	{
		return lastIndexOfRange(array, value, startIndex, count);
	}
}
