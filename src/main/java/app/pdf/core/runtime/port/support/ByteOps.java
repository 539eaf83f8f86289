package app.pdf.core.runtime.port.support;

/**
 * The is and as of C#.
 */
public class ByteOps extends geo.layer.runtime.core.lang.types.BlockUtil
{
	public static boolean isInstance(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}

	/**
	 * The value as the type, or null when it is not one.
	 */
	public static <T> T cast(Object value, Class<T> type)
	{
		return tryCast(value, type);
	}
}
