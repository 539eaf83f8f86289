/*
 * Represents an element with a prefix, local name, namespace, an attribute collection and a linked
 * child list tracked through its last child; copying rebuilds attributes and, when deep, children
 * into a target document, and writing emits the start tag, attributes, children and end tag in
 * that order.
 */
package geo.layer.core.dotnet.system.xml.reader;

/**
 * Element node (type 1). getName is the qualified name (XmlNode.Name).
 */
public class XmlElement extends LinkedNode implements ChildNodeHolder
{
	final String prefix;

	final String localName;

	final String namespaceUri;

	private final AttributeCollection attributes = new AttributeCollection(this);

	private LinkedNode lastChild;

	XmlElement(String prefix, String localName, String namespaceUri, XmlDocument document)
	{
		super(document);
		// Null prefix and namespace become empty strings, so getName and writeTo get empty strings
		// rather than null.
		this.prefix = prefix == null ? "" : prefix;
		this.localName = localName;
		this.namespaceUri = namespaceUri == null ? "" : namespaceUri;
	}

	@Override
	public int getNodeType()
	{
		return 1;
	}

	@Override
	int getXPathNodeType()
	{
		return 1;
	}

	@Override
	public String getName()
	{
		// For example prefix "gml" and local name "Point" give "gml:Point"; an empty prefix gives
		// just "Point".
		return prefix.isEmpty() ? localName : prefix + ":" + localName;
	}

	@Override
	public String getLocalName()
	{
		return localName;
	}

	@Override
	public String getPrefix()
	{
		return prefix;
	}

	@Override
	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	@Override
	public AttributeCollection getAttributes()
	{
		return attributes;
	}

	@Override
	public LinkedNode getLastLinkedChild()
	{
		return lastChild;
	}

	@Override
	public void setLastLinkedChild(LinkedNode last)
	{
		lastChild = last;
	}

	@Override
	LinkedNode copyTo(XmlDocument document, boolean deep)
	{
		XmlElement copy = new XmlElement(prefix, localName, namespaceUri, document);
		// Attributes are copied even when deep is false.
		for (int i = 0; i < attributes.size(); i++)
			copy.attributes.append(attributes.itemAt(i).copyTo(document, true));
		for (AbstractXmlNode child = deep ? getFirstChild() : null; child != null; child = child.getNextSibling())
			copy.appendChild(((LinkedNode) child).copyTo(document, true));
		return copy;
	}

	/**
	 * An element without children is written as an empty tag.
	 */
	@Override
	public void writeTo(XmlWriter w)
	{
		w.writeStartElement(namespaceUri, localName, prefix);
		for (int i = 0; i < attributes.size(); i++)
			attributes.itemAt(i).writeTo(w);
		writeContent(w);
		// With no children the start tag is closed as an empty tag; otherwise a full end tag
		// follows the written children.
		if (lastChild == null)
			w.writeEndElement();
		else
			w.writeFullEndElement();
	}

	@Override
	public void writeContent(XmlWriter w)
	{
		for (AbstractXmlNode child = getFirstChild(); child != null; child = child.getNextSibling())
			child.writeTo(w);
	}
}
