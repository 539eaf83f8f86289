package geo.layer.core.util.types;

public final class ByteOps extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private ByteOps()
	{
	}

	/**
	 * The .NET "as" cast: the value as the given type, or null when it is not one.
	 */
	public static <T> T asType(Object value, Class<T> type)
	{
		return tryCast(value, type);
	}
}
