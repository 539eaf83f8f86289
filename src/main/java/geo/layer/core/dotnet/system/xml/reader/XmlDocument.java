/*
 * Acts as the root of a node tree: it builds elements, attributes and text nodes bound to itself,
 * tracks its last child for the linked child list, and fills itself from an XmlReader by keeping a
 * current parent that elements may descend into and end tags climb out of. Writing and deep
 * cloning walk the children in order. The insertion and removal hooks have empty bodies.
 */
package geo.layer.core.dotnet.system.xml.reader;

/**
 * Document node (type 9): makes the nodes of its tree and loads the tree from a reader. Nothing
 * listens to insertions and removals, so their events do nothing.
 */
public class XmlDocument extends AbstractXmlNode implements ChildNodeHolder
{
	private final NameTable nameTable = new DefaultNameTable();

	private LinkedNode lastChild;

	public XmlDocument()
	{
		super(null);
	}

	void onNodeInserting(AbstractXmlNode node, AbstractXmlNode parent)
	{
	}

	void onNodeInserted(AbstractXmlNode node, AbstractXmlNode parent)
	{
	}

	void onNodeRemoving(AbstractXmlNode node, AbstractXmlNode parent)
	{
	}

	void onNodeRemoved(AbstractXmlNode node, AbstractXmlNode parent)
	{
	}

	public static XPathNavigator createNavigator(AbstractXmlNode node)
	{
		return new XPathNavigator(node);
	}

	public XmlElement createElement(String prefix, String localName, String namespaceUri)
	{
		return new XmlElement(prefix, localName, namespaceUri, this);
	}

	public XmlAttribute createAttribute(String prefix, String localName, String namespaceUri)
	{
		return new XmlAttribute(prefix, localName, namespaceUri, this);
	}

	public XmlCharacterData createTextNode(String text)
	{
		return new XmlCharacterData(3, "#text", text, this);
	}

	/**
	 * Appends what the reader reads, from where it stands to its end: elements with their
	 * attributes, text, CDATA, white space, comments and processing instructions.
	 */
	public void load(XmlReader reader)
	{
		// The current parent for appended nodes; it starts at the document itself.
		AbstractXmlNode parent = this;
		while (reader.readNextNode())
		{
			int type = reader.getNodeType();
			switch (type)
			{
				case 1:
					XmlElement element = createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
					// Reads the start tag's attributes one by one, each appended with the reader's
					// text as its value; the loop ends when readStartOfDocument or readNode
					// returns false.
					for (boolean more = reader.readStartOfDocument(); more; more = reader.readNode())
						element.getAttributes().append(createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri())).setValue(reader.getText());
					reader.prepareRead();
					parent.appendChild(element);
					// The element becomes the parent of following nodes only when hasMoreChildren
					// returns false; otherwise later nodes go to the current parent.
					if (!reader.hasMoreChildren())
						parent = element;
					break;
				case 15:
					// An end element (15) moves back up to the current parent's parent.
					parent = parent.getParentNode();
					break;
				case 3:
				case 4:
				case 8:
				case 13:
				case 14:
					// Each text-like type gets its fixed node name, for example 8 becomes
					// "#comment".
					parent.appendChild(new XmlCharacterData(type, type == 3 ? "#text" : type == 4 ? "#cdata-section" : type == 8 ? "#comment"
						: type == 13 ? "#whitespace" : "#significant-whitespace", reader.getText(), this));
					break;
				case 7:
					parent.appendChild(new XmlCharacterData(7, reader.getLocalName(), reader.getText(), this));
					break;
			}
		}
	}

	public XmlElement getDocumentElement()
	{
		// Returns the first child of type 1, so leading comments or processing instructions are
		// skipped; null when no element child exists.
		for (AbstractXmlNode n = getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == 1)
				return (XmlElement) n;
		return null;
	}

	public NameTable getNameTable()
	{
		return nameTable;
	}

	/**
	 * The end of the xml:space walk up the tree: nothing is declared (XmlSpace.None).
	 */
	@Override
	int getXmlSpaceMode()
	{
		return 0;
	}

	@Override
	public int getNodeType()
	{
		return 9;
	}

	@Override
	int getXPathNodeType()
	{
		return 0;
	}

	@Override
	public String getName()
	{
		return "#document";
	}

	@Override
	public String getLocalName()
	{
		return "#document";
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
	public AbstractXmlNode cloneNode(boolean deep)
	{
		XmlDocument copy = new XmlDocument();
		// A shallow clone is an empty document; a deep one copies every child, itself deeply, into
		// the new document.
		for (AbstractXmlNode child = deep ? getFirstChild() : null; child != null; child = child.getNextSibling())
			copy.appendChild(((LinkedNode) child).copyTo(copy, true));
		return copy;
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		writeContent(w);
	}

	@Override
	public void writeContent(XmlWriter w)
	{
		for (AbstractXmlNode child = getFirstChild(); child != null; child = child.getNextSibling())
			child.writeTo(w);
	}
}
