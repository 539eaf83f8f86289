package app.lib.core.style.css.engine.util;

public final class Casts extends geo.layer.runtime.core.lang.types.BlockUtil
{
	/**
	 * The "as" operator: null when o is not of the type.
	 */
	public static <T> T cast(Object o, Class<T> type)
	{
		return tryCast(o, type);
	}
}
