package geo.layer.imaging.internal.common.lang;

/**
 * The C# "as" and "is" operators.
 */
public final class Operators
{
	public static <T> T as(Object value, Class<T> type)
	{
		return type.isInstance(value) ? type.cast(value) : null;
	}

	public static boolean is(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}
}
