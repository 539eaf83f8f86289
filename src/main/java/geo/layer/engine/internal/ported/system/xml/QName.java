package geo.layer.engine.internal.ported.system.xml;

/**
 * A prefix, local name and namespace, shared by every node of that name in a document.
 */
public final class QName
{
	public final String prefix;

	public final String localName;

	public final String namespaceUri;

	private String displayName;

	QName(String prefix, String localName, String namespaceUri)
	{
		this.prefix = prefix;
		this.localName = localName;
		this.namespaceUri = namespaceUri;
	}

	/**
	 * "prefix:localName", or the local name alone without a prefix.
	 */
	public String getDisplayName(QualifiedNameStore store)
	{
		if (displayName == null)
		{
			displayName = prefix.isEmpty() ? localName : store.symbols.add(prefix + ":" + localName);
		}
		return displayName;
	}
}
