package app.pdf.objects;

import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.compat.core.system.collections.generic.Enumerator;
import geo.layer.engine.internal.ported.system.xml.ElementNode;
import geo.layer.internal.core.common.xml.XmlNode;

import java.util.LinkedHashMap;

import static geo.layer.core.port.net.system.MessageCatalog.namesMatch;

/**
 * A metadata packet: its properties, found by qualified name, and the namespaces it declares,
 * by prefix. It is the namespace provider of its own property nodes.
 */
public abstract class PdfEncryptable extends AbstractPdfObjectList implements PdfStringSource
{
	// Set on first use: parseNode runs before the fields of a subclass are initialised.
	private LinkedHashMap<String, String> namespaces;

	protected PdfEncryptable(XmlObject document)
	{
		super(null, document, true);
	}

	protected PdfEncryptable(app.common.system.base.model.AbstractNode node, XmlObject document)
	{
		super(node, null, document, true);
	}

	/**
	 * The element the packet is written as.
	 */
	public abstract ElementNode getNode();

	LinkedHashMap<String, String> namespaces()
	{
		if (namespaces == null)
			namespaces = new LinkedHashMap<>();
		return namespaces;
	}

	@Override
	public String lookupName(String prefix)
	{
		return namespaces().get(prefix);
	}

	@Override
	public void setValue(String prefix, String namespaceUri)
	{
		namespaces().put(prefix, namespaceUri);
	}

	/**
	 * The namespace this packet declares for the prefix, or null.
	 */
	public String getNamespaceUri(String prefix)
	{
		return lookupName(prefix);
	}

	public void setNamespaceUri(String prefix, String namespaceUri)
	{
		setValue(prefix, namespaceUri);
	}

	public void addNode(PdfObject node)
	{
		addObject(node);
	}

	/**
	 * The first property with this qualified name, or null.
	 */
	public ObjectTable findEntry(String name)
	{
		for (PdfObject node : this)
			if (namesMatch(node.getValue().getName(), name))
				return new ObjectTable(node);
		return null;
	}

	public void removeEntry(ObjectTable entry)
	{
		removeObject(entry.node);
	}

	public Enumerator<ObjectTable> enumerator()
	{
		ArrayBackedList<ObjectTable> entries = new ArrayBackedList<>();
		for (PdfObject node : this)
			entries.add(new ObjectTable(node));
		return entries.listEnumerator();
	}

	@Override
	public XmlNode toXmlNode()
	{
		return getNode();
	}
}
