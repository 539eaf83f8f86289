package geo.layer.core.runtime.common.util;

import geo.layer.core.port.net.system.ArgumentException2;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.core.lang.system.FormatUtil;

/**
 * System.Array helpers for plain Java arrays, done by the array port CollectionUtils2.
 */
public class ArrayUtils
{
	/**
	 * Array.Clear: sets length elements from index to their default value.
	 */
	public static <A> void clear(A array, int index, int length)
	{
		CollectionUtils2.clearRange(CollectionUtils2.wrapVector(array), index, length);
	}

	public static <T> int indexOfRange(T[] array, int startIndex, int count, T value)
	{
		return CollectionUtils2.indexOfTyped(array, value, startIndex, count);
	}

	/**
	 * Array.LastIndexOf: searches backward from startIndex over count elements, the range
	 * startIndex - count + 1 to startIndex; -1 when no element equals value.
	 */
	public static <T> int lastIndexOfRange(T[] array, T value, int startIndex, int count)
	{
		if (startIndex < 0 || startIndex >= array.length || count < 0 || startIndex - count + 1 < 0)
			throw new ArgumentException2(count < 0 ? "count" : "startIndex");
		for (int i = startIndex; i > startIndex - count; i--)
			if (FormatUtil.areEqual(array[i], value))
				return i;
		return -1;
	}

	public static void reverse(Object[] array, int index, int length)
	{
		CollectionUtils2.reverseRange(CollectionUtils2.wrapVector(array), index, length);
	}
}
