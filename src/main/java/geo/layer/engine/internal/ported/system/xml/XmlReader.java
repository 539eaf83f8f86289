package geo.layer.engine.internal.ported.system.xml;

/**
 * Forward-only pull reader of XML (System.Xml XmlReader). Node types are the NodeType numbers;
 * read states are 0 initial, 1 interactive, 2 error, 3 end of file, 4 closed.
 */
public abstract class XmlReader
{
	/**
	 * Moves to the next node; false at the end.
	 */
	public abstract boolean read();

	public abstract int getReadState();

	public abstract int getNodeType();

	/**
	 * The qualified name of the current node: "prefix:local" for elements and attributes, the
	 * target of a processing instruction, the name of a document type.
	 */
	public abstract String getName();

	public abstract String getLocalName();

	public abstract String getPrefix();

	public abstract String getNamespaceUri();

	public abstract String getValue();

	/**
	 * Nesting depth: 0 for the root element, one more for each open element, attribute and
	 * attribute value.
	 */
	public abstract int getDepth();

	public abstract boolean isEmptyElement();

	/**
	 * True for an attribute that comes from a DTD default.
	 */
	public abstract boolean isDefault();

	public abstract int getAttributeCount();

	/**
	 * The value of the attribute with this qualified name, or null.
	 */
	public abstract String getAttribute(String name);

	public abstract void moveToAttributeAt(int index);

	public abstract boolean moveToAttribute(String localName, String namespaceUri);

	public abstract boolean moveToFirstAttribute();

	/**
	 * Back from an attribute to its element; false when already there.
	 */
	public abstract boolean moveToElement();

	/**
	 * Steps through the parts of the current attribute's value (text, entity references).
	 */
	public abstract boolean readAttributeValue();

	public abstract SymbolTable getNameTable();

	public abstract String getBaseUri();

	/**
	 * Schema information of the current node; null from a reader that does not validate.
	 */
	public abstract EntityNameHolder getEntityName();

	/**
	 * The error that stopped reading, or null.
	 */
	public abstract RuntimeException getDeferredError();

	public abstract boolean canResolveEntity();

	/**
	 * Expands the entity reference the reader is on.
	 */
	public abstract void resolveEntity();
}
