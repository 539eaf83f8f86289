package geo.layer.engine.internal.ported.system.xml;

import java.util.HashMap;

/**
 * The names of a document's elements and attributes, one QName per prefix, local name and
 * namespace.
 */
public class QualifiedNameStore
{
	final SymbolTable symbols;

	private final HashMap<String, QName> names = new HashMap<>();

	public QualifiedNameStore(SymbolTable symbols)
	{
		this.symbols = symbols;
	}

	/**
	 * The stored name; when there is none, a new one if add is set, else null.
	 */
	public QName lookup(String prefix, String localName, String namespaceUri, boolean add)
	{
		String key = prefix + '\u0000' + localName + '\u0000' + namespaceUri;
		QName name = names.get(key);
		if (name == null && add)
		{
			name = new QName(prefix, localName, namespaceUri);
			names.put(key, name);
		}
		return name;
	}
}
