package lib.core.shared.runtime.support.common.helpers;

import geo.layer.runtime.core.lang.system.CollectionUtils2;

public final class ArrayUtil
{
	private ArrayUtil()
	{
	}

	/**
	 * The first index from start, within count elements, holding an element equal to value, or -1.
	 */
	public static <T> int indexOf(T[] array, T value, int start, int count)
	{
		return CollectionUtils2.indexOf(array, value, start, count);
	}
}
