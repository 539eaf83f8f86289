/*
 * Moves over an AbstractNode tree as an XPath cursor and keeps only the current node, so a copy is
 * cheap and each move just reassigns it. Child and sibling moves go through moveToSibling, which
 * skips nodes hidden from the XPath view. Attribute moves go through moveToAttribute, which skips
 * namespace declarations. Parent moves use parentOf, and reset, isAfter and compareOrder all build
 * on those ancestor chains. A failed move leaves node unchanged.
 */
package geo.layer.engine.internal.ported.system.xml;

import java.util.ArrayList;

/**
 * Navigator over the DOM nodes themselves (System.Xml DocumentXPathNavigator). Document type,
 * XML declaration and entity reference nodes are not part of the XPath view; namespace
 * declarations are not attributes in it.
 */
final class LegacyCursor extends PdfValueOwner implements NodeAccess
{
	private AbstractNode node;

	LegacyCursor(AbstractNode node)
	{
		this.node = node;
	}

	@Override
	public AbstractNode getNode()
	{
		return node;
	}

	@Override
	public PdfValueOwner copy()
	{
		return new LegacyCursor(node);
	}

	@Override
	public int getKind()
	{
		return node.getXPathNodeType();
	}

	private boolean isNamed()
	{
		int kind = getKind();
		// Elements, attributes and processing instructions have names; the root, text and comments
		// answer empty strings.
		return kind == 1 || kind == 2 || kind == 7;
	}

	@Override
	public String getLocalName()
	{
		return isNamed() ? node.getLocalName() : "";
	}

	@Override
	public String getName()
	{
		return isNamed() ? node.getName() : "";
	}

	@Override
	public String getNamespace()
	{
		return getKind() == 1 || getKind() == 2 ? node.getNamespaceUri() : "";
	}

	@Override
	public String getPrefixString()
	{
		return getKind() == 1 || getKind() == 2 ? node.getPrefix() : "";
	}

	@Override
	public String getTextContent()
	{
		// Root and element (kinds 0 and 1) give the inner text of their subtree; other kinds give
		// the node's own value.
		return getKind() < 2 ? node.getInnerText() : node.getValue();
	}

	private static boolean visible(AbstractNode n)
	{
		int type = n.getNodeType();
		// In NodeType, 5, 10 and 17 are entity reference, document type and XML declaration, the
		// nodes left out of the XPath view.
		return type != 5 && type != 10 && type != 17;
	}

	private boolean moveToSibling(AbstractNode start, boolean forward)
	{
		AbstractNode n = start;
		// The start node itself is tested first, so a visible start is taken as it is; a null
		// start, or running off the end, returns false and leaves node untouched.
		while (n != null && !visible(n))
		{
			n = forward ? n.getNextSibling() : n.getPreviousSibling();
		}
		if (n == null)
		{
			return false;
		}
		node = n;
		return true;
	}

	@Override
	public boolean isEmpty()
	{
		// Attributes have no children or siblings in the XPath view, so this move and the two
		// sibling moves refuse on kind 2.
		return getKind() != 2 && moveToSibling(node.getFirstChild(), true);
	}

	@Override
	public boolean isStart()
	{
		return getKind() != 2 && moveToSibling(node.getNextSibling(), true);
	}

	@Override
	public boolean isElement()
	{
		return getKind() != 2 && moveToSibling(node.getPreviousSibling(), false);
	}

	private static AbstractNode parentOf(AbstractNode n)
	{
		// An attribute reaches its element through getOwnerElement, not through its DOM parent.
		return n instanceof XmlAttribute ? ((XmlAttribute) n).getOwnerElement() : n.getParentNode();
	}

	@Override
	public boolean moveNext()
	{
		AbstractNode parent = parentOf(node);
		if (parent == null)
		{
			return false;
		}
		node = parent;
		return true;
	}

	private boolean moveToAttribute(NamedNodeMap attributes, int from)
	{
		for (int i = from; attributes != null && i < attributes.size(); i++)
		{
			XmlAttribute attribute = attributes.item(i);
			// Attributes in the xmlns namespace are declarations, so they are passed over.
			if (!XPathContext.XMLNS_NAMESPACE.equals(attribute.getNamespaceUri()))
			{
				node = attribute;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isDeclaration()
	{
		return getKind() == 1 && moveToAttribute(node.getAttributes(), 0);
	}

	@Override
	public boolean isEnd()
	{
		if (getKind() != 2 || parentOf(node) == null)
		{
			return false;
		}
		// Finds the current attribute in its element's map by identity, then takes the next
		// non-declaration after it. With attributes a, xmlns:p, b and the cursor on a, the move
		// lands on b.
		NamedNodeMap attributes = parentOf(node).getAttributes();
		for (int i = 0; i < attributes.size(); i++)
		{
			if (attributes.item(i) == node)
			{
				return moveToAttribute(attributes, i + 1);
			}
		}
		return false;
	}

	@Override
	public boolean isWhitespace()
	{
		return node instanceof ElementNode && ((ElementNode) node).isEmpty();
	}

	@Override
	public void reset()
	{
		// Climbs through parentOf until no parent is left, ending on the top of the tree.
		while (moveNext())
		{
		}
	}

	@Override
	public boolean matchesName(String id)
	{
		// A document node is its own owner for the id lookup.
		StreamDocument doc = node instanceof StreamDocument ? (StreamDocument) node : node.getOwnerDocument();
		ElementNode element = doc.getElementById(id);
		if (element == null)
		{
			return false;
		}
		node = element;
		return true;
	}

	@Override
	public boolean matchesNamespace(String localName, String namespaceUri)
	{
		// Only elements have attributes; for other kinds the loop never runs and the move fails.
		// Unlike isDeclaration, this search can land on xmlns attributes.
		NamedNodeMap attributes = getKind() == 1 ? node.getAttributes() : null;
		for (int i = 0; attributes != null && i < attributes.size(); i++)
		{
			XmlAttribute attribute = attributes.item(i);
			if (attribute.getLocalName().equals(localName) && attribute.getNamespaceUri().equals(namespaceUri))
			{
				node = attribute;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasAttribute(String name)
	{
		return getKind() == 1 && node.getAttributes().getNamedItem(name) != null;
	}

	@Override
	public boolean hasAttributeAt(int index)
	{
		return getKind() == 1 && index >= 0 && index < node.getAttributes().size();
	}

	@Override
	public boolean moveTo(int index)
	{
		// Works on a copy, so this cursor stays put unless the whole walk succeeds. Index 2 takes
		// the first visible child and then two sibling moves, landing on the third visible child.
		PdfValueOwner child = copy();
		boolean found = index >= 0 && child.isEmpty();
		for (int i = 0; found && i < index; i++)
		{
			found = child.isStart();
		}
		return found && equalsNode(child);
	}

	@Override
	public boolean equalsNode(PdfValueOwner other)
	{
		if (!(other instanceof LegacyCursor))
		{
			return false;
		}
		// Adopts the other cursor's node; only another LegacyCursor can be followed.
		node = ((LegacyCursor) other).node;
		return true;
	}

	@Override
	public boolean isSameNode(PdfValueOwner other)
	{
		return other instanceof LegacyCursor && ((LegacyCursor) other).node == node;
	}

	@Override
	public boolean isAfter(PdfValueOwner other)
	{
		if (!(other instanceof LegacyCursor))
		{
			return false;
		}
		// Starts at the other node's parent, so a node is not counted as inside its own subtree.
		for (AbstractNode n = parentOf(((LegacyCursor) other).node); n != null; n = parentOf(n))
		{
			if (n == node)
			{
				return true;
			}
		}
		return false;
	}

	private static ArrayList<AbstractNode> path(AbstractNode n)
	{
		ArrayList<AbstractNode> path = new ArrayList<>();
		for (; n != null; n = parentOf(n))
		{
			// Inserting at 0 gives the chain from the top of the tree down to n.
			path.add(0, n);
		}
		return path;
	}

	@Override
	public int compareOrder(PdfValueOwner other)
	{
		if (!(other instanceof LegacyCursor))
		{
			return 3;
		}
		ArrayList<AbstractNode> mine = path(node);
		ArrayList<AbstractNode> theirs = path(((LegacyCursor) other).node);
		// Different tops mean separate trees, which have no order.
		if (mine.get(0) != theirs.get(0))
		{
			return 3;
		}
		int i = 1;
		while (i < mine.size() && i < theirs.size() && mine.get(i) == theirs.get(i))
		{
			i++;
		}
		// Equal sizes with every entry shared mean the same node; otherwise the shorter path
		// belongs to the ancestor.
		if (i == mine.size() || i == theirs.size())
		{
			// One is an ancestor of the other, and an ancestor comes first.
			return mine.size() == theirs.size() ? 2 : i == mine.size() ? 0 : 1;
		}
		AbstractNode a = mine.get(i);
		AbstractNode b = theirs.get(i);
		// Attributes come before the children of their element.
		if (a instanceof XmlAttribute != b instanceof XmlAttribute)
		{
			return a instanceof XmlAttribute ? 0 : 1;
		}
		if (a instanceof XmlAttribute)
		{
			// Both are attributes of the element at mine.get(i - 1), and the one met first in its
			// attribute map comes first.
			NamedNodeMap attributes = mine.get(i - 1).getAttributes();
			for (int j = 0; j < attributes.size(); j++)
			{
				if (attributes.item(j) == a || attributes.item(j) == b)
				{
					return attributes.item(j) == a ? 0 : 1;
				}
			}
		}
		// For siblings, a comes before b only when b is found after a in the sibling chain.
		for (AbstractNode n = a.getNextSibling(); n != null; n = n.getNextSibling())
		{
			if (n == b)
			{
				return 0;
			}
		}
		return 1;
	}
}
