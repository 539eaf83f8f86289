package geo.layer.engine.internal.ported.system.xml;

/**
 * An attribute a DTD declares, with its default value (null when it has none).
 */
public class AttributeDecl
{
	private final String name;

	private final String defaultValue;

	AttributeDecl(String name, String defaultValue)
	{
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String getName()
	{
		return name;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}
}
