package app.lib.core.style.css.engine.util;

public final class Casts
{
	/**
	 * The "as" operator: null when o is not of the type.
	 */
	public static <T> T cast(Object o, Class<T> type)
	{
		return type.isInstance(o) ? type.cast(o) : null;
	}
}
