package geo.layer.core.data.array.type;

/**
 * Describes the arrays to create: their component type.
 */
public class TypeSpec
{
	private Class<?> type;

	public TypeSpec withType(Class<?> type)
	{
		this.type = type;
		return this;
	}

	public Class<?> getType()
	{
		return type;
	}
}
