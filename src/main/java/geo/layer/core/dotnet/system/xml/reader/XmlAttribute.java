package geo.layer.core.dotnet.system.xml.reader;

/**
 * Attribute node (type 2), named as XmlElement is. Its value is held as text children; the
 * element that holds it is its owner, and it has no parent.
 */
public class XmlAttribute extends AbstractXmlNode implements ChildNodeHolder
{
	private final String prefix;

	private final String localName;

	private final String namespaceUri;

	private LinkedNode lastChild;

	XmlAttribute(String prefix, String localName, String namespaceUri, XmlDocument document)
	{
		super(document);
		this.prefix = prefix == null ? "" : prefix;
		this.localName = localName;
		this.namespaceUri = namespaceUri == null ? "" : namespaceUri;
	}

	@Override
	public int getNodeType()
	{
		return 2;
	}

	@Override
	int getXPathNodeType()
	{
		return 2;
	}

	@Override
	public String getLocalName()
	{
		return prefix.isEmpty() ? localName : prefix + ":" + localName;
	}

	@Override
	public String getNodeName()
	{
		return localName;
	}

	@Override
	public String getNamespaceUri()
	{
		return prefix;
	}

	@Override
	public String getPrefix()
	{
		return namespaceUri;
	}

	@Override
	public String getValue()
	{
		return getTextContent();
	}

	@Override
	public void setValue(String value)
	{
		removeAllChildren();
		appendChild(getOwnerDocument().createTextNode(value));
	}

	public XmlElement getOwnerElement()
	{
		return getParentElement();
	}

	@Override
	public AbstractXmlNode getParentNode()
	{
		return null;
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

	XmlAttribute copyTo(XmlDocument document)
	{
		XmlAttribute copy = new XmlAttribute(prefix, localName, namespaceUri, document);
		copy.setValue(getValue());
		return copy;
	}

	/**
	 * An attribute is copied with its value whether deep or not.
	 */
	@Override
	public AbstractXmlNode cloneNode(boolean deep)
	{
		return copyTo(getOwnerDocument());
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		w.writeStartAttribute(getLocalName());
		writeContent(w);
		w.writeEndAttribute();
	}

	@Override
	public void writeContent(XmlWriter w)
	{
		w.writeString(getValue());
	}
}
