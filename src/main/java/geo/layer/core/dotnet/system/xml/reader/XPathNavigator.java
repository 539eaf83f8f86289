/*
 * Gives XPath over AbstractXmlNode trees. A navigator keeps a starting Cursor, compiles
 * expressions through it, and selects on a copy so the start stays put. Cursor is the mutable
 * position that the port's XPath moves using the PdfValueOwner members. Each move returns false
 * and leaves the cursor where it was when it fails. Attributes are reached only through the
 * attribute moves, and namespace declarations are skipped there.
 */
package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.engine.internal.ported.system.xml.PdfValueOwner;

import java.util.ArrayList;

/**
 * Runs XPath from a node (XPathNavigator): the DOM port's XPath walks these nodes through Cursor.
 * Namespace declarations are not attributes in the XPath view.
 */
public class XPathNavigator
{
	private final Cursor start;

	XPathNavigator(AbstractXmlNode node)
	{
		start = new Cursor(node);
	}

	public XPathExpression compile(String xpath)
	{
		return new XPathExpression(start.compile(xpath));
	}

	public XPathNodeIterator select(XPathExpression expression)
	{
		// The copy is moved by the selection, so later selections still start from the same node.
		return new XPathNodeIterator(start.copy().select(expression.compiled));
	}

	/**
	 * The DOM port's navigator over these nodes; the moves are named as PdfValueOwner says.
	 */
	static final class Cursor extends PdfValueOwner
	{
		/**
		 * Each successful move replaces this node; a copy starts at the same node and then moves
		 * on its own.
		 */
		AbstractXmlNode node;

		Cursor(AbstractXmlNode node)
		{
			this.node = node;
		}

		@Override
		public PdfValueOwner copy()
		{
			return new Cursor(node);
		}

		@Override
		public int getKind()
		{
			return node.getXPathNodeType();
		}

		private boolean isNamed()
		{
			// Only kinds 1, 2 and 7 have names; all other kinds give an empty name.
			return getKind() == 1 || getKind() == 2 || getKind() == 7;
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
			// A namespace and prefix come only from kinds 1 and 2; every other kind gives "".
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
			// Kinds below 2 give the node's full text content, and all others give the node's own
			// value.
			return getKind() < 2 ? node.getTextContent() : node.getValue();
		}

		private boolean moveTo(AbstractXmlNode n)
		{
			// Nothing moves from kind 2 into children or siblings, so an attribute stays cut off
			// from the child axes.
			if (n == null || getKind() == 2)
				return false;
			node = n;
			return true;
		}

		@Override
		public boolean isEmpty()
		{
			// Moves to the first child, and returns false without moving when there is none.
			return moveTo(node.getFirstChild());
		}

		@Override
		public boolean isStart()
		{
			// Moves to the next sibling; the last child has none.
			return moveTo(node.getNextSibling());
		}

		@Override
		public boolean isElement()
		{
			// Moves to the previous sibling, which LinkedNode finds by walking forward from the
			// first child.
			return moveTo(node.getPreviousSibling());
		}

		private static AbstractXmlNode parentOf(AbstractXmlNode n)
		{
			// An attribute has no parent node, so its owner element stands as its parent.
			return n instanceof XmlAttribute ? ((XmlAttribute) n).getOwnerElement() : n.getParentNode();
		}

		@Override
		public boolean moveNext()
		{
			// A node with no parent, such as the tree's root, leaves the cursor in place and
			// returns false.
			AbstractXmlNode parent = parentOf(node);
			if (parent == null)
				return false;
			node = parent;
			return true;
		}

		private static boolean isDeclaration(XmlAttribute attribute)
		{
			// This matches both xmlns:p="..." (prefix xmlns) and a plain xmlns="..." (name xmlns).
			return "xmlns".equals(attribute.getPrefix()) || "xmlns".equals(attribute.getName());
		}

		private boolean moveToAttribute(AttributeCollection attributes, int from)
		{
			// A null collection finds nothing. For attributes xmlns:p and id, starting from 0, the
			// cursor lands on id.
			for (int i = from; attributes != null && i < attributes.size(); i++)
			{
				if (!isDeclaration(attributes.itemAt(i)))
				{
					node = attributes.itemAt(i);
					return true;
				}
			}
			return false;
		}

		@Override
		public boolean isDeclaration()
		{
			// Only kind 1 has attributes to move into; the first one that is not a declaration is
			// chosen.
			return getKind() == 1 && moveToAttribute(node.getAttributes(), 0);
		}

		@Override
		public boolean isEnd()
		{
			// The owner is searched for this very attribute by identity, and the search then goes
			// on from the next index, again skipping declarations.
			AbstractXmlNode owner = getKind() == 2 ? parentOf(node) : null;
			for (int i = 0; owner != null && i < owner.getAttributes().size(); i++)
				if (owner.getAttributes().itemAt(i) == node)
					return moveToAttribute(owner.getAttributes(), i + 1);
			return false;
		}

		@Override
		public boolean isWhitespace()
		{
			// True for an element with no child nodes; no other kind gives true.
			return getKind() == 1 && !node.hasChildNodes();
		}

		@Override
		public void reset()
		{
			// Climbs parent by parent until the root, where moveNext returns false.
			while (moveNext())
			{
			}
		}

		/**
		 * No attribute is declared an ID without a DTD, so no element is found by one.
		 */
		@Override
		public boolean matchesName(String id)
		{
			return false;
		}

		@Override
		public boolean matchesNamespace(String localName, String namespaceUri)
		{
			// Matches on local name and namespace URI together, and moves onto the first attribute
			// that matches.
			AttributeCollection attributes = getKind() == 1 ? node.getAttributes() : null;
			for (int i = 0; attributes != null && i < attributes.size(); i++)
			{
				XmlAttribute attribute = attributes.itemAt(i);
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
			// Compares the qualified name and never moves the cursor.
			for (int i = 0; getKind() == 1 && i < node.getAttributes().size(); i++)
				if (node.getAttributes().itemAt(i).getName().equals(name))
					return true;
			return false;
		}

		@Override
		public boolean hasAttributeAt(int index)
		{
			// Counts every attribute, declarations included.
			return getKind() == 1 && index >= 0 && index < node.getAttributes().size();
		}

		@Override
		public boolean moveTo(int index)
		{
			// The index counts children from 0, so index 2 walks two siblings past the first
			// child. A negative index, or kind 2, finds nothing.
			AbstractXmlNode child = getKind() == 2 || index < 0 ? null : node.getFirstChild();
			for (int i = 0; child != null && i < index; i++)
				child = child.getNextSibling();
			return child != null && moveTo(child);
		}

		@Override
		public boolean equalsNode(PdfValueOwner other)
		{
			if (!(other instanceof Cursor))
				return false;
			// Takes over the other cursor's node rather than comparing with it; a cursor of
			// another class leaves this one unmoved.
			node = ((Cursor) other).node;
			return true;
		}

		@Override
		public boolean isSameNode(PdfValueOwner other)
		{
			// Two cursors are the same only when they hold the same node instance.
			return other instanceof Cursor && ((Cursor) other).node == node;
		}

		@Override
		public boolean isAfter(PdfValueOwner other)
		{
			if (!(other instanceof Cursor))
				return false;
			// The walk starts at the other node's parent, so this is true only for a proper
			// ancestor; the same node gives false.
			for (AbstractXmlNode n = parentOf(((Cursor) other).node); n != null; n = parentOf(n))
				if (n == node)
					return true;
			return false;
		}

		private static ArrayList<AbstractXmlNode> path(AbstractXmlNode n)
		{
			// Builds the chain from the root down to n, with attributes going through their owner
			// element.
			ArrayList<AbstractXmlNode> path = new ArrayList<>();
			for (; n != null; n = parentOf(n))
				path.add(0, n);
			return path;
		}

		/**
		 * 0 before, 1 after, 2 same, 3 in another tree; an ancestor and an element's attributes
		 * come before its children.
		 */
		@Override
		public int compareOrder(PdfValueOwner other)
		{
			if (!(other instanceof Cursor))
				return 3;
			ArrayList<AbstractXmlNode> mine = path(node);
			ArrayList<AbstractXmlNode> theirs = path(((Cursor) other).node);
			// Different roots mean different trees.
			if (mine.get(0) != theirs.get(0))
				return 3;
			int i = 1;
			// This skips the shared ancestors; i ends at the first index where the two paths
			// differ.
			while (i < mine.size() && i < theirs.size() && mine.get(i) == theirs.get(i))
				i++;
			if (i == mine.size() || i == theirs.size())
				return mine.size() == theirs.size() ? 2 : i == mine.size() ? 0 : 1;
			AbstractXmlNode a = mine.get(i);
			AbstractXmlNode b = theirs.get(i);
			// An attribute comes before any child of the same element.
			if (a instanceof XmlAttribute || b instanceof XmlAttribute)
			{
				if (!(a instanceof XmlAttribute && b instanceof XmlAttribute))
					return a instanceof XmlAttribute ? 0 : 1;
				// Both are attributes of the shared parent, mine.get(i - 1), and the one found
				// first in its collection comes first.
				AttributeCollection attributes = mine.get(i - 1).getAttributes();
				for (int j = 0; j < attributes.size(); j++)
					if (attributes.itemAt(j) == a || attributes.itemAt(j) == b)
						return attributes.itemAt(j) == a ? 0 : 1;
			}
			// For siblings, finding b after a means a comes first; otherwise b is earlier and the
			// result is 1.
			for (AbstractXmlNode n = a.getNextSibling(); n != null; n = n.getNextSibling())
				if (n == b)
					return 0;
			return 1;
		}
	}
}
