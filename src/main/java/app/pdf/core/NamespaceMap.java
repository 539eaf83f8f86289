package app.pdf.core;

/**
 * One namespace declared in XMP metadata: its prefix and URI.
 */
public class NamespaceMap
{
	private final String prefix;

	private final String namespaceUri;

	public NamespaceMap(String prefix, String namespaceUri)
	{
		this.prefix = prefix;
		this.namespaceUri = namespaceUri;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	@Override
	public String toString()
	{
		return "xmlns:" + prefix + "=\"" + namespaceUri + "\"";
	}
}
