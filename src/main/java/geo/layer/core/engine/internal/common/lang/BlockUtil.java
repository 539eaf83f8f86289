package geo.layer.core.engine.internal.common.lang;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	/**
	 * The "as" operator: the object when it is of the type, otherwise null.
	 */
	public static <T> T cast(Object o, Class<T> type)
	{
		return tryCast(o, type);
	}
}
