package app.media.core.graphics.internal.common.runtime;

/**
 * Type tests for the EPS code.
 */
public final class BlockUtil
{
	private BlockUtil()
	{
	}

	/**
	 * The value as type, or null when it is not one.
	 */
	public static <T> T tryCast(Object value, Class<T> type)
	{
		return type.isInstance(value) ? type.cast(value) : null;
	}

	public static boolean isInstanceOf(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}
}
