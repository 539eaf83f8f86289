package geo.layer.runtime.core.lang.system;

/**
 * A type as the array ports see it (.NET Type), over a Java class.
 */
public class RuntimeType
{
	private final Class<?> type;

	public RuntimeType(Class<?> type)
	{
		this.type = type;
	}

	public Class<?> toJavaClass()
	{
		return type;
	}

	public String getName()
	{
		return type.getSimpleName();
	}

	public boolean isSameType(RuntimeType other)
	{
		return other != null && type == other.type;
	}

	public boolean equalsTo(RuntimeType other)
	{
		return isSameType(other);
	}
}
