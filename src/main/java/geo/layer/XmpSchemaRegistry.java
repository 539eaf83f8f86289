package geo.layer;

import geo.layer.internal.core.common.xml.XmlNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The namespaces XMP knows, each with its preferred prefix (shared by all metadata, as XMP
 * toolkits keep it), and the kind of property an RDF node holds. A namespace met in a packet is
 * added unless its prefix is taken.
 */
public class XmpSchemaRegistry
{
	public static final String RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

	/**
	 * prefix and namespace of the schemas known from the start, in this order.
	 */
	public static final String[][] KNOWN = { { "x", "adobe:ns:meta/" }, { "rdf", RDF_NAMESPACE },
		{ "xml", PropertyInfo.XML_NAMESPACE }, { "dc", "http://purl.org/dc/elements/1.1/" }, { "xmp", "http://ns.adobe.com/xap/1.0/" },
		{ "pdf", "http://ns.adobe.com/pdf/1.3/" }, { "pdfaid", "http://www.aiim.org/pdfa/ns/id/" },
		{ "pdfaExtension", "http://www.aiim.org/pdfa/ns/extension/" }, { "pdfaSchema", "http://www.aiim.org/pdfa/ns/schema#" },
		{ "pdfaProperty", "http://www.aiim.org/pdfa/ns/property#" }, { "pdfaType", "http://www.aiim.org/pdfa/ns/type#" },
		{ "pdfaField", "http://www.aiim.org/pdfa/ns/field#" }, { "xmpMM", "http://ns.adobe.com/xap/1.0/mm/" },
		{ "stEvt", "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#" }, { "xmpDM", "http://ns.adobe.com/xmp/1.0/DynamicMedia/" } };

	private static final XmpSchemaRegistry DEFAULT = new XmpSchemaRegistry();

	// namespace to prefix
	private final Map<String, String> prefixes = new LinkedHashMap<>();

	private XmpSchemaRegistry()
	{
		for (String[] schema : KNOWN)
			prefixes.put(schema[1], schema[0]);
	}

	public static XmpSchemaRegistry getDefault()
	{
		return DEFAULT;
	}

	public synchronized String getPrefix(String namespaceUri)
	{
		return prefixes.get(namespaceUri);
	}

	public synchronized String getNamespaceUri(String prefix)
	{
		for (Map.Entry<String, String> e : prefixes.entrySet())
			if (e.getValue().equals(prefix))
				return e.getKey();
		return null;
	}

	public synchronized void register(String prefix, String namespaceUri)
	{
		if (!prefixes.containsKey(namespaceUri) && !prefixes.containsValue(prefix))
			prefixes.put(namespaceUri, prefix);
	}

	/**
	 * 0 a structure (rdf:parseType="Resource", or an rdf:Description, without rdf:value), 1 an
	 * array (rdf:Bag, rdf:Seq, rdf:Alt), 2 a simple value (text, rdf:resource, or rdf:value with
	 * qualifiers), 4 not a property (no element).
	 */
	public int classify(XmlNode node)
	{
		if (node.getNodeType() != 1)
			return 4;
		XmlNode first = null;
		boolean hasValue = false;
		for (XmlNode child : node.getChildNodes())
		{
			if (child.getNodeType() == 1)
			{
				first = first == null ? child : first;
				hasValue |= "rdf:value".equals(child.getName());
			}
		}
		boolean resource = node.getAttributes() != null && node.getAttributes().getNamedItem("rdf:parseType") != null
			&& "Resource".equals(node.getAttributes().getNamedItem("rdf:parseType").getValue());
		if (resource)
			return hasValue ? 2 : 0;
		if (first == null)
			return 2;
		switch (first.getName())
		{
			case "rdf:Bag":
			case "rdf:Seq":
			case "rdf:Alt":
				return 1;
			case "rdf:Description":
				for (XmlNode child : first.getChildNodes())
					if ("rdf:value".equals(child.getName()))
						return 2;
				return 0;
			default:
				return 2;
		}
	}
}
