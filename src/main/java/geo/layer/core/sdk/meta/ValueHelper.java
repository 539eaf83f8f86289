package geo.layer.core.sdk.meta;

/**
 * Boxes an integral value as a value of an enum-like type.
 */
public final class ValueHelper
{
	private ValueHelper()
	{
	}

	public static Object boxed(Class<?> type, long value)
	{
		return Long.valueOf(value);
	}
}
