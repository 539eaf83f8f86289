package geo.layer.runtime.core.lang.system;

import java.util.Arrays;

/**
 * .NET object helpers.
 */
public class FormatUtil
{
	public static boolean referenceEquals(Object a, Object b)
	{
		return a == b;
	}

	public static boolean sameRef(Object a, Object b)
	{
		return a == b;
	}

	/**
	 * Element by element with equals; two null arrays are equal.
	 */
	public static boolean arrayEquals(Object[] a, Object[] b)
	{
		return Arrays.equals(a, b);
	}
}
