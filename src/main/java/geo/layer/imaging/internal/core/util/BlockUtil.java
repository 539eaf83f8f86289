package geo.layer.imaging.internal.core.util;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	/**
	 * Convert.ToInt32(double): rounds to the nearest whole number, halves to even.
	 */
	public static int toInt(double value)
	{
		return (int) Math.rint(value);
	}

	/**
	 * The "as" operator: the object as the type, or null when it is not one.
	 */
	public static <T> T cast(Object o, Class<T> type)
	{
		return tryCast(o, type);
	}

	public static <T> T safeCast(Object o, Class<T> type)
	{
		return cast(o, type);
	}

	public static <T> T asType(Object o, Class<T> type)
	{
		return cast(o, type);
	}
}
