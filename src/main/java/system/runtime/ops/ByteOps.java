package system.runtime.ops;

/**
 * Casts and boxed types.
 */
public final class ByteOps
{
	private ByteOps()
	{
	}

	/**
	 * Throws ClassCastException unless o is null or a T.
	 */
	public static <T> T cast(Object o, Class<T> type)
	{
		return type.cast(o);
	}

	/**
	 * The wrapper class of a primitive type; other types stand for themselves.
	 */
	public static Class<?> boxed(Class<?> type)
	{
		return java.lang.invoke.MethodType.methodType(type).wrap().returnType();
	}
}
