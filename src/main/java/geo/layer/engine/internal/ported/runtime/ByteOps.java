package geo.layer.engine.internal.ported.runtime;

/**
 * Where a class comes from (the .NET Type.Assembly check): classes loaded by the same class
 * loader have the same key.
 */
public final class ByteOps
{
	private final Class<?> type;

	private ByteOps(Class<?> type)
	{
		this.type = type;
	}

	public static ByteOps describe(Class<?> type)
	{
		return new ByteOps(type);
	}

	public ClassLoader key()
	{
		return type.getClassLoader();
	}
}
