package geo.layer.engine.internal.ported.system.xml;

/**
 * A cursor over the XPath view of a document (System.Xml XPathNavigator). The moves return
 * false and stay put when there is nowhere to go. Kinds are XPath node types: 0 root, 1 element,
 * 2 attribute, 4 text, 5 significant white space, 6 white space, 7 processing instruction,
 * 8 comment. Several members carry other names here:
 * isEmpty moves to the first child, isStart to the next sibling, isElement to the previous
 * sibling, moveNext to the parent, isDeclaration to the first attribute, isEnd to the next
 * attribute, reset to the root; equalsNode moves to where another cursor is; isWhitespace tells
 * an empty element; getTextContent is the string value.
 */
public abstract class PdfValueOwner
{
	public abstract PdfValueOwner copy();

	public abstract int getKind();

	public abstract String getLocalName();

	public abstract String getName();

	public abstract String getNamespace();

	public abstract String getPrefixString();

	public abstract String getTextContent();

	public abstract boolean isEmpty();

	public abstract boolean isStart();

	public abstract boolean isElement();

	public abstract boolean moveNext();

	public abstract boolean isDeclaration();

	public abstract boolean isEnd();

	public abstract boolean isWhitespace();

	public abstract void reset();

	/**
	 * Moves to the element whose id attribute has this value.
	 */
	public abstract boolean matchesName(String id);

	/**
	 * Moves to the attribute with this local name and namespace.
	 */
	public abstract boolean matchesNamespace(String localName, String namespaceUri);

	/**
	 * True when the current element has an attribute with this qualified name.
	 */
	public abstract boolean hasAttribute(String name);

	/**
	 * True when the current element has more than index attributes.
	 */
	public abstract boolean hasAttributeAt(int index);

	/**
	 * Moves to the child at index.
	 */
	public abstract boolean moveTo(int index);

	public abstract boolean equalsNode(PdfValueOwner other);

	public abstract boolean isSameNode(PdfValueOwner other);

	/**
	 * Document order of this position against another: 0 before, 1 after, 2 same, 3 unrelated.
	 */
	public abstract int compareOrder(PdfValueOwner other);

	/**
	 * True when the other cursor is inside the subtree of this position.
	 */
	public abstract boolean isAfter(PdfValueOwner other);

	public void moveToRoot()
	{
		reset();
	}

	public String getValue()
	{
		return getTextContent();
	}

	/**
	 * The xml:lang in scope: of this node or the nearest ancestor that has one, else "".
	 */
	public String getXmlLang()
	{
		PdfValueOwner cursor = copy();
		do
		{
			if (cursor.matchesNamespace("lang", XPathContext.XML_NAMESPACE))
			{
				return cursor.getTextContent();
			}
		}
		while (cursor.moveNext());
		return "";
	}

	public XPathExpression compile(String xpath)
	{
		return XPathExpression.compile(xpath);
	}

	/**
	 * The nodes the expression selects from this position, in document order.
	 */
	public IList select(XPathExpression expression)
	{
		return expression.select(this);
	}
}
