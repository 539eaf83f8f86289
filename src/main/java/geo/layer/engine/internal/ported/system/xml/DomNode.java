package geo.layer.engine.internal.ported.system.xml;

/**
 * Base of every node but the document (System.Xml XmlLinkedNode). Children form a ring through
 * next: the container keeps its last child, whose next is the first child.
 */
public abstract class DomNode extends AbstractNode
{
	DomNode next;

	private DomNode lastChild;

	DomNode(StreamDocument document)
	{
		super(document);
	}

	public DomNode getLastLinkedChild()
	{
		return lastChild;
	}

	public void setLastLinkedChild(DomNode last)
	{
		lastChild = last;
	}

	public DomNode getLastNode()
	{
		return getLastLinkedChild();
	}

	public void setLastNode(DomNode last)
	{
		setLastLinkedChild(last);
	}

	@Override
	public AbstractNode getNextSibling()
	{
		AbstractNode parent = getParentNode();
		return parent == null || ((ElementType) parent).getLastNode() == this ? null : next;
	}

	@Override
	public AbstractNode getPreviousSibling()
	{
		AbstractNode parent = getParentNode();
		if (parent == null)
		{
			return null;
		}
		DomNode last = ((ElementType) parent).getLastNode();
		// The walk starts at the first child; the first child itself has no predecessor.
		DomNode node = last.next;
		if (node == this)
		{
			return null;
		}
		while (node.next != this)
		{
			node = node.next;
		}
		return node;
	}

	/**
	 * Appends a child while loading, with events but without the validity checks.
	 */
	public AbstractNode addChild(AbstractNode child, boolean canCheck)
	{
		return appendChildUnchecked(child, canCheck);
	}

	public AbstractNode addChildInternal(AbstractNode child, AbstractNode refChild, boolean check, boolean fireEvents)
	{
		return insertNodeBefore(child, refChild, check, fireEvents);
	}

	public XmlAttribute addAttribute(XmlAttribute attribute)
	{
		return getAttributes().addAttribute(attribute);
	}

	/**
	 * XmlElement.IsEmpty setter: true removes the children and writes the element as "<a />".
	 */
	public void setEmpty(boolean empty)
	{
		((ElementNode) this).setCollapsed(empty);
	}

	@Override
	public String getLocalName()
	{
		return getNodeName();
	}

	public String getNodeName()
	{
		return getName();
	}

	public String getNodeValue()
	{
		return getValue();
	}

	@Override
	public void setNodeValue(String value)
	{
		setValue(value);
	}

	public String getTextContent()
	{
		return getInnerText();
	}

	@Override
	public String getNamespaceUri()
	{
		return getNamespaceURI();
	}

	public String getNamespaceURI()
	{
		return super.getNamespaceUri();
	}

	/**
	 * The XPath node type; the nodes that have none throw.
	 */
	int getTypeCode()
	{
		return super.getXPathNodeType();
	}

	@Override
	int getXPathNodeType()
	{
		return getTypeCode();
	}

	/**
	 * Joins adjacent text nodes and drops empty ones, in the whole subtree.
	 */
	public void normalize()
	{
		AbstractNode child = getFirstChild();
		while (child != null)
		{
			AbstractNode following = child.getNextSibling();
			if (child.getNodeType() == 3 && (child.getValue().isEmpty() || following != null && following.getNodeType() == 3))
			{
				if (following != null && following.getNodeType() == 3)
				{
					following.setValue(child.getValue() + following.getValue());
				}
				removeChild(child);
			}
			else if (child instanceof DomNode)
			{
				((DomNode) child).normalize();
			}
			child = following;
		}
	}

	@Override
	public void serialize(NodeVisitor visitor)
	{
		serialize((NodeWriter) visitor);
	}

	public abstract void serialize(NodeWriter writer);

	/**
	 * Writes the children in order.
	 */
	final void serializeChildren(NodeWriter writer)
	{
		for (AbstractNode child = getFirstChild(); child != null; child = child.getNextSibling())
		{
			child.serialize(writer);
		}
	}
}
