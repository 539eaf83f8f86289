package geo.layer.engine.internal.ported.system.xml;

import java.util.ArrayList;

/**
 * Namespace scopes (System.Xml XmlNamespaceManager). "xml" and "xmlns" are always bound, and the
 * empty prefix to "" unless declared. Within one scope the first binding of a prefix stays.
 */
public class XPathContext implements PdfEncryptable
{
	static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

	static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

	private final SymbolTable names;

	// prefix, namespace, prefix, namespace...
	private final ArrayList<String> bindings = new ArrayList<>();

	private final ArrayList<Integer> scopes = new ArrayList<>();

	public XPathContext(SymbolTable names)
	{
		this.names = names;
	}

	public void addNamespace(String prefix, String namespaceUri)
	{
		int start = scopes.isEmpty() ? 0 : scopes.get(scopes.size() - 1);
		for (int i = start; i < bindings.size(); i += 2)
		{
			if (bindings.get(i).equals(prefix))
			{
				return;
			}
		}
		bindings.add(names.add(prefix));
		bindings.add(names.add(namespaceUri));
	}

	@Override
	public String lookupNamespace(String prefix)
	{
		for (int i = bindings.size() - 2; i >= 0; i -= 2)
		{
			if (bindings.get(i).equals(prefix))
			{
				return bindings.get(i + 1);
			}
		}
		return "xml".equals(prefix) ? XML_NAMESPACE : "xmlns".equals(prefix) ? XMLNS_NAMESPACE : prefix.isEmpty() ? "" : null;
	}

	void pushScope()
	{
		scopes.add(bindings.size());
	}

	void popScope()
	{
		int start = scopes.remove(scopes.size() - 1);
		bindings.subList(start, bindings.size()).clear();
	}
}
