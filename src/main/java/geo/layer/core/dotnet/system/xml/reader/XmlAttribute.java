package geo.layer.core.dotnet.system.xml.reader;

/**
 * Attribute node (type 2), named as XmlElement is. Its value is held as text children; the
 * element that holds it is its owner, and it has no parent and no attributes.
 */
public class XmlAttribute extends XmlElement
{
	XmlAttribute(String prefix, String localName, String namespaceUri, XmlDocument document)
	{
		super(prefix, localName, namespaceUri, document);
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
	public AttributeCollection getAttributes()
	{
		return null;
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

	/**
	 * An attribute is copied with its value whether deep or not.
	 */
	@Override
	XmlAttribute copyTo(XmlDocument document, boolean deep)
	{
		XmlAttribute copy = new XmlAttribute(prefix, localName, namespaceUri, document);
		copy.setValue(getValue());
		return copy;
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		w.writeStartAttribute(getName());
		writeContent(w);
		w.writeEndAttribute();
	}

	@Override
	public void writeContent(XmlWriter w)
	{
		w.writeString(getValue());
	}
}
