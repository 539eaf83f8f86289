package geo.layer.core.dotnet.system.xml.reader;

import java.util.ArrayList;

/**
 * Document node (type 9): makes the nodes of its tree, loads the tree from a reader and tells its
 * listeners about every insertion and removal.
 */
public class XmlDocument extends AbstractXmlNode implements ChildNodeHolder
{
	/**
	 * Hears node changes (XmlDocument.NodeInserting and the like): action 0 inserting, 1 inserted,
	 * 2 removing, 3 removed, with the node and its parent (the new one on insertion).
	 */
	public interface Listener
	{
		void changed(int action, AbstractXmlNode node, AbstractXmlNode parent);
	}

	private final NameTable nameTable = new DefaultNameTable();

	private final ArrayList<Listener> listeners = new ArrayList<>();

	private LinkedNode lastChild;

	public XmlDocument()
	{
		super(null);
	}

	public void addListener(Listener listener)
	{
		listeners.add(listener);
	}

	void onNodeInserting(AbstractXmlNode node, AbstractXmlNode parent)
	{
		fire(0, node, parent);
	}

	void onNodeInserted(AbstractXmlNode node, AbstractXmlNode parent)
	{
		fire(1, node, parent);
	}

	void onNodeRemoving(AbstractXmlNode node, AbstractXmlNode parent)
	{
		fire(2, node, parent);
	}

	void onNodeRemoved(AbstractXmlNode node, AbstractXmlNode parent)
	{
		fire(3, node, parent);
	}

	private void fire(int action, AbstractXmlNode node, AbstractXmlNode parent)
	{
		for (Listener listener : listeners)
			listener.changed(action, node, parent);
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
		AbstractXmlNode parent = this;
		while (reader.readNextNode())
		{
			int type = reader.getNodeType();
			switch (type)
			{
				case 1:
					XmlElement element = createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
					for (boolean more = reader.readStartOfDocument(); more; more = reader.readNode())
						element.getAttributes().append(createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri())).setValue(reader.getText());
					reader.prepareRead();
					parent.appendChild(element);
					if (!reader.hasMoreChildren())
						parent = element;
					break;
				case 15:
					parent = parent.getParentNode();
					break;
				case 3:
				case 4:
				case 8:
				case 13:
				case 14:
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
	public String getLocalName()
	{
		return "#document";
	}

	@Override
	public String getNodeName()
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
