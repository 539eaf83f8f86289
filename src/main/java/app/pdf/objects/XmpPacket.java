/*
 * Reads and writes an XMP packet as a list of property nodes, and the packet also serves as the
 * namespace provider for those nodes. parseNode finds the path to rdf:RDF and declares the
 * namespaces found along it. It then turns the attributes and child elements of each
 * rdf:Description into property nodes, recording the prefix of each property it adds. A child that
 * throws is skipped and its message kept as the error. getNode builds
 * x:xmpmeta/rdf:RDF/rdf:Description from the about value, the declared namespaces and the
 * properties held. The string getters supply the RDF names that other node classes read through
 * the provider.
 */
package app.pdf.objects;

import app.pdf.core.NamespaceMap;
import app.pdf.core.runtime.port.system.NodeException;
import app.pdf.core.runtime.port.system.collections.generic.Entry;
import app.pdf.core.runtime.port.system.collections.generic.KeyedCollection;
import geo.layer.PropertyFactory;
import geo.layer.PropertyInfo;
import geo.layer.PropertyValue;
import geo.layer.XmpSchemaRegistry;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.compat.core.system.collections.generic.Enumerator;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.engine.internal.ported.system.xml.XmlAttribute;
import geo.layer.internal.core.common.xml.XmlNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * An XMP packet: x:xmpmeta holding rdf:RDF, whose rdf:Description elements hold the properties.
 * It is read from any node that has the rdf:RDF inside; a property that cannot be read is left
 * out and reported by getError.
 */
public class XmpPacket extends PdfEncryptable
{
	/**
	 * The namespace of x:xmpmeta; getNode never declares it again on the description.
	 */
	private static final String META = "adobe:ns:meta/";

	/**
	 * The rdf:about value; when several descriptions carry one, the last one read wins.
	 */
	private String about;

	/**
	 * Only the latest parse failure is kept; each new failure overwrites the one before.
	 */
	private PdfError error;

	public XmpPacket(XmpDocument document)
	{
		super(document);
	}

	public XmpPacket(app.pdf.core.runtime.port.system.xml.AbstractNode node, XmpDocument document)
	{
		super(node, document);
	}

	// The path from the node down to the first element of that name, empty when there is none.
	private static LinkedList<XmlNode> find(XmlNode node, String name)
	{
		LinkedList<XmlNode> path = new LinkedList<>();
		// A node with the name ends the search without its children being looked at; otherwise the
		// element children are searched depth first until one gives a path. For x:xmpmeta holding
		// rdf:RDF the result is [x:xmpmeta, rdf:RDF].
		for (XmlNode child : name.equals(node.getName()) ? List.<XmlNode>of() : node.getChildNodes())
			if (path.isEmpty() && child.getNodeType() == 1)
				path = find(child, name);
		// A node joins the path only when it matches or one of its descendants does, so a missing
		// name gives an empty path at every level.
		if (name.equals(node.getName()) || !path.isEmpty())
			path.addFirst(node);
		return path;
	}

	@Override
	public void parseNode(XmlNode node)
	{
		LinkedList<XmlNode> path = find(node, getLabel());
		if (path.isEmpty())
			throw new NodeException("There is no " + getLabel() + " in " + node.getName() + ".");
		// The namespaces declared on each node from the start node down to rdf:RDF are taken,
		// because properties may use prefixes declared above the description.
		path.forEach(this::declare);
		XmlNode rdf = path.getLast();
		for (XmlNode description : rdf.getChildNodes())
		{
			// Only rdf:Description children are read; other elements and text under rdf:RDF are
			// ignored.
			if (!getSuffix().equals(description.getName()))
				continue;
			// The description's own declarations are taken before its attributes and children are
			// turned into nodes.
			declare(description);
			for (XmlAttribute attribute : description.getAttributes())
			{
				// rdf:about is stored in about rather than becoming a property; other attributes
				// in the RDF namespace and namespace declarations are skipped as well.
				if (getTitle().equals(attribute.getName()))
					about = attribute.getValue();
				else if (!"xmlns".equals(attribute.getPrefix()) && !"xmlns".equals(attribute.getName()) && !getText().equals(attribute.getNamespaceURI()))
					add(createNodeFromProperty(PropertyFactory.createProperty(attribute.getNamespaceURI(), attribute.getNodeName(),
						attribute.getLocalName(), PropertyValue.fromString(attribute.getValue())), this, getDocument()));
			}
			for (XmlNode property : description.getChildNodes())
			{
				try
				{
					// A child that is not an element gives null, which add ignores.
					add(property.getNodeType() == 1 ? createNodeFromXml(property, this, getDocument()) : null);
				}
				catch (RuntimeException e)
				{
					// A property that fails to parse is left out and reading goes on; for example,
					// a failing dc:subject gives the error "dc:subject: " followed by the
					// exception's message.
					error = new PdfError(property.getName() + ": " + e.getMessage());
				}
			}
		}
	}

	// The namespaces the node declares become the packet's, and the registry's when new to it.
	private void declare(XmlNode node)
	{
		// A null attribute collection is treated as empty.
		for (XmlAttribute attribute : node.getAttributes() == null ? List.<XmlAttribute>of() : node.getAttributes())
		{
			if ("xmlns".equals(attribute.getPrefix()))
			{
				setValue(attribute.getLocalName(), attribute.getValue());
				// Each declaration is also passed to the default registry that getRegistry
				// returns.
				getRegistry().register(attribute.getLocalName(), attribute.getValue());
			}
		}
	}

	private void add(PdfObject node)
	{
		if (node == null)
			return;
		PropertyInfo property = node.getValue();
		// A prefix that is already declared keeps its namespace; the property's own namespace is
		// recorded only for a new prefix, so that getNode can declare it.
		if (lookupName(property.getPrefix()) == null)
			setValue(property.getPrefix(), property.getNamespace());
		addObject(node);
	}

	/**
	 * The namespace for the prefix: the one the packet declares, else (unless declaredOnly) the
	 * one the registry knows.
	 */
	public String getNamespaceUri(String prefix, boolean declaredOnly)
	{
		String uri = lookupName(prefix);
		// A mapping the packet declares comes before the registry; with declaredOnly true, a
		// prefix that is not declared gives null.
		return uri != null || declaredOnly ? uri : getRegistry().getNamespaceUri(prefix);
	}

	@Override
	public String getNamespaceUri(String prefix)
	{
		return getNamespaceUri(prefix, false);
	}

	public KeyedCollection<String, NamespaceMap> getNamespaces()
	{
		Map<String, NamespaceMap> map = new LinkedHashMap<>();
		// The map is built at call time, so prefixes declared later are missing from the returned
		// collection; it keeps the order of declaration.
		namespaces().forEach((prefix, uri) -> map.put(prefix, new NamespaceMap(prefix, uri)));
		return new KeyedCollection<String, NamespaceMap>()
		{
			@Override
			public NamespaceMap get(String prefix)
			{
				return map.get(prefix);
			}

			@Override
			public boolean containsKey(String prefix)
			{
				return map.containsKey(prefix);
			}

			@Override
			public int size()
			{
				return map.size();
			}

			@Override
			public Enumerator<Entry<String, NamespaceMap>> enumerator()
			{
				ArrayBackedList<Entry<String, NamespaceMap>> entries = new ArrayBackedList<>();
				map.forEach((prefix, namespace) -> entries.add(new Entry<>(prefix, namespace)));
				return entries.listEnumerator();
			}

			@Override
			public Iterator iterator()
			{
				// Iteration goes through enumerator, so it yields Entry pairs in declaration
				// order.
				return enumerator();
			}
		};
	}

	/**
	 * x:xmpmeta with rdf:RDF and one rdf:Description that declares the packet's namespaces and
	 * holds its properties.
	 */
	@Override
	public ElementNode getNode()
	{
		XmlDocument document = getDocument();
		ElementNode meta = document.createElement(getPrefix(), getName(), META);
		ElementNode rdf = document.createElement(getDefault(), getLabel(), getText());
		ElementNode description = document.createElement(getDefault(), getSuffix(), getText());
		XmlAttribute aboutAttribute = document.createAttribute(getDefault(), getTitle(), getText());
		// When no about value was read, the description is written with rdf:about="".
		aboutAttribute.setNodeValue(about == null ? "" : about);
		description.getAttributes().addAttribute(aboutAttribute);
		namespaces().forEach((prefix, uri) ->
		{
			// The empty prefix, xml, the RDF namespace and the x:xmpmeta namespace are not
			// declared here; for example, a prefix dc mapped to its URI becomes xmlns:dc on the
			// description.
			if (!prefix.isEmpty() && !prefix.equals("xml") && !uri.equals(getText()) && !uri.equals(META))
			{
				// Each declaration is an attribute with the xmlns prefix in the namespace for
				// namespace declarations.
				XmlAttribute declaration = document.createAttribute("xmlns", prefix, "http://www.w3.org/2000/xmlns/");
				declaration.setNodeValue(uri);
				description.getAttributes().addAttribute(declaration);
			}
		});
		// All properties go into one description, even when they were read from several.
		for (PdfObject property : this)
			description.appendChild(property.toXmlNode());
		rdf.appendChild(description);
		meta.appendChild(rdf);
		return meta;
	}

	@Override
	public boolean acceptsNode(XmlNode node)
	{
		// Accepts any node that has rdf:RDF at or below it, which is the same search parseNode
		// relies on.
		return node != null && !find(node, getLabel()).isEmpty();
	}

	@Override
	public int getType()
	{
		return 3;
	}

	@Override
	public String getName()
	{
		return "x:xmpmeta";
	}

	@Override
	public String getPrefix()
	{
		return "x";
	}

	@Override
	public String getDefault()
	{
		return "rdf";
	}

	@Override
	public String getText()
	{
		return XmpSchemaRegistry.RDF_NAMESPACE;
	}

	@Override
	public String getLabel()
	{
		return "rdf:RDF";
	}

	@Override
	public String getSuffix()
	{
		return "rdf:Description";
	}

	@Override
	public String getTitle()
	{
		return "rdf:about";
	}

	@Override
	public String getSeparator()
	{
		return "rdf:value";
	}

	@Override
	public String getEncoding()
	{
		return "rdf:parseType";
	}

	/**
	 * xml:lang, which takes no language of its own.
	 */
	@Override
	public String getOperator()
	{
		return "xml:lang";
	}

	@Override
	public PdfError getError()
	{
		// Null unless some property failed while parsing.
		return error;
	}

	@Override
	public XmpSchemaRegistry getRegistry()
	{
		// The default registry is the fallback for getNamespaceUri, and it receives each
		// declaration found while parsing.
		return XmpSchemaRegistry.getDefault();
	}
}
