package geo.layer;

/**
 * Something a PDF/A extension schema describes, with a name and a description.
 */
public abstract class XmpSchemaBase
{
	private final String name;

	private final String description;

	protected XmpSchemaBase(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}
}
