package geo.layer.core.internal.common.support;

public final class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private BlockUtil()
	{
	}

	public static boolean isInstance(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}

	/**
	 * Throws ClassCastException when the value is not of the type.
	 */
	public static <T> T cast(Object value, Class<T> type)
	{
		return type.cast(value);
	}
}
