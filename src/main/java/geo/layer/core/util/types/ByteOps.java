package geo.layer.core.util.types;

public final class ByteOps
{
	private ByteOps()
	{
	}

	/**
	 * The .NET "as" cast: the value as the given type, or null when it is not one.
	 */
	public static <T> T asType(Object value, Class<T> type)
	{
		return type.isInstance(value) ? type.cast(value) : null;
	}
}
