package geo.layer.base.drawing.formats.cdr.util;

/**
 * Type tests and casts (.NET is/as).
 */
public final class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private BlockUtil()
	{
	}

	public static boolean matches(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}

	public static boolean isOfType(Object value, Class<?> type)
	{
		return matches(value, type);
	}

	/**
	 * The value as type, or null when it is not one.
	 */
	public static <T> T castTo(Object value, Class<T> type)
	{
		return tryCast(value, type);
	}
}
