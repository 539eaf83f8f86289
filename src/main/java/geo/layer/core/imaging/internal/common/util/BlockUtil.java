package geo.layer.core.imaging.internal.common.util;

/**
 * Casts and .NET-style number conversions used by the EMF renderer.
 */
public final class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private BlockUtil()
	{
	}

	/**
	 * A checked cast: a value of another type throws ClassCastException.
	 */
	public static <T> T cast(Object value, Class<T> type)
	{
		return type.cast(value);
	}

	/**
	 * The value as the given type, or null when it is not one.
	 */
	public static <T> T findOption(Object value, Class<T> type)
	{
		return tryCast(value, type);
	}

	public static Class<?> describeClass(Class<?> type)
	{
		return type;
	}

	/**
	 * Rounds half to even, as .NET Math.Round does.
	 */
	public static int round(double value)
	{
		return (int) Math.rint(value);
	}

	/**
	 * Rounds half to even, as .NET Convert.ToInt32 does.
	 */
	public static int toInt(double value)
	{
		return (int) Math.rint(value);
	}
}
