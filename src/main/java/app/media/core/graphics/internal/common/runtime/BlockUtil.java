package app.media.core.graphics.internal.common.runtime;

/**
 * Type tests for the EPS code.
 */
public final class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private BlockUtil()
	{
	}

	public static boolean isInstanceOf(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}
}
