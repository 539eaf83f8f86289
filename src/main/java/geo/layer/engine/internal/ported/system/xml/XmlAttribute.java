package geo.layer.engine.internal.ported.system.xml;

/**
 * Attribute node (node type 2). Its value is held as child nodes (text and entity references);
 * the element that holds it is its owner, not its parent.
 */
public class XmlAttribute extends DomNode implements XmlAtor, ElementType
{
	private final QName name;

	/**
	 * Set for a default value that the document type supplied.
	 */
	boolean isDefault;

	/**
	 * Set for a default value that the reader reported.
	 */
	boolean defaulted;

	XmlAttribute(String prefix, String localName, String namespaceUri, StreamDocument doc, boolean defaulted, boolean checkName)
	{
		super(doc);
		if (checkName)
		{
			NameChecker.checkName(localName);
		}
		SymbolTable symbols = doc.getSymbolTable();
		name = doc.getQualifiedNameStore().lookup(symbols.intern(prefix == null ? "" : prefix), symbols.intern(localName),
			symbols.intern(namespaceUri == null ? "" : namespaceUri), true);
		this.defaulted = defaulted;
	}

	@Override
	public String getName()
	{
		return name.getDisplayName(getOwnerDocument().getQualifiedNameStore());
	}

	@Override
	public String getNodeName()
	{
		return getName();
	}

	@Override
	public String getLocalName()
	{
		return name.localName;
	}

	@Override
	public String getPrefix()
	{
		return name.prefix;
	}

	@Override
	public String getNamespaceURI()
	{
		return name.namespaceUri;
	}

	@Override
	public int getNodeType()
	{
		return 2;
	}

	@Override
	int getTypeCode()
	{
		return 2;
	}

	@Override
	public ElementNode getOwnerElement()
	{
		return (ElementNode) super.getParentNode();
	}

	@Override
	public AbstractNode getParentNode()
	{
		return null;
	}

	public boolean isSpecified()
	{
		return !defaulted && !isDefault;
	}

	@Override
	public String getValue()
	{
		return getInnerText();
	}

	/**
	 * Replaces the children with one text node; an id attribute moves its id along.
	 */
	@Override
	public void setValue(String value)
	{
		StreamDocument doc = getOwnerDocument();
		String old = getValue();
		doc.fireNodeReplaced(this, this, old, value);
		removeAll();
		if (value != null && !value.isEmpty())
		{
			addChild(doc.createText(value), false);
		}
		doc.updateIdMapping(this, old, value);
		doc.fireAttributeModified(this, this, old, value);
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		// An attribute's children are its value, so they are always copied.
		XmlAttribute copy = getOwnerDocument().createAttribute(name.prefix, name.localName, name.namespaceUri);
		for (AbstractNode child = getFirstChild(); child != null; child = child.getNextSibling())
		{
			copy.addChild(child.cloneNode(true), false);
		}
		return copy;
	}

	@Override
	public void serialize(NodeWriter writer)
	{
		writer.writeStartAttribute(getName());
		serializeChildren(writer);
		writer.writeEndAttribute();
	}
}
