package geo.layer.core.dotnet.system.xml.reader;

/**
 * A node that stands among siblings (XmlLinkedNode): the ring of its parent's children runs
 * through nextLinkedSibling.
 */
public abstract class LinkedNode extends AbstractXmlNode
{
	LinkedNode nextLinkedSibling;

	LinkedNode(XmlDocument ownerDocument)
	{
		super(ownerDocument);
	}

	@Override
	public AbstractXmlNode getNextSibling()
	{
		AbstractXmlNode parent = getParentNode();
		return parent == null || parent.getLastChild() == this ? null : nextLinkedSibling;
	}

	@Override
	public AbstractXmlNode getPreviousSibling()
	{
		AbstractXmlNode parent = getParentNode();
		if (parent == null || parent.getFirstChild() == this)
			return null;
		LinkedNode node = (LinkedNode) parent.getFirstChild();
		while (node.nextLinkedSibling != this)
			node = node.nextLinkedSibling;
		return node;
	}

	/**
	 * A copy of this node that belongs to the document; deep copies the children too.
	 */
	abstract LinkedNode copyTo(XmlDocument document, boolean deep);

	@Override
	public AbstractXmlNode cloneNode(boolean deep)
	{
		return copyTo(getOwnerDocument(), deep);
	}
}
