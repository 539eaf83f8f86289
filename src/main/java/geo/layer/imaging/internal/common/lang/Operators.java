/*
 * Static type test and cast helpers: as casts through the inherited tryCast, and is tests with
 * Class.isInstance.
 */
package geo.layer.imaging.internal.common.lang;

/**
 * The C# "as" and "is" operators.
 */
public final class Operators extends geo.layer.runtime.core.lang.types.BlockUtil
{
	public static <T> T as(Object value, Class<T> type)
	{
		return tryCast(value, type);
	}

	public static boolean is(Object value, Class<?> type)
	{
		// isInstance gives false for a null value.
		return type.isInstance(value);
	}
}
