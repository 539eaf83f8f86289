package geo.layer.core.dotnet.system.xml.reader;

/**
 * Namespace scopes (XmlNamespaceManager): the DOM port's scopes over a name table, so a reader
 * resolves its prefixes in them and XPath expressions take them as their context.
 */
public class NamespaceManager extends geo.layer.engine.internal.ported.system.xml.NameTable
{
	public NamespaceManager(NameTable names)
	{
		super(names);
	}
}
