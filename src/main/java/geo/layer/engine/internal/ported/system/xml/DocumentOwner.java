/*
 * Lets the document act as a child container and NodeContract by routing each default method to
 * the concrete node: last-child bookkeeping goes to the doctype accessors, tree operations to
 * AbstractNode, and names, attributes and change events to StreamDocument. The methods that cast
 * to StreamDocument throw ClassCastException when the implementer is not one.
 */
package geo.layer.engine.internal.ported.system.xml;

import geo.layer.core.internal.platform.system.collections.NodeCollector;
import geo.layer.xml.dom.core.common.NodeContract;

import java.util.Iterator;

/**
 * The document's side of its nodes (System.Xml XmlDocument): it holds children, makes nodes
 * and hears of changes. getDoctype and setDocumentTypeNode keep its last child.
 */
public interface DocumentOwner extends ElementType, NodeContract
{
	DomNode getDoctype();

	void setDocumentTypeNode(DomNode last);

	PdfValueOwner getXPathContext();

	/**
	 * The last child is whatever getDoctype returns, and setLastNode writes through
	 * setDocumentTypeNode, so the ring of children is anchored on that one value.
	 */
	@Override
	default DomNode getLastLinkedChild()
	{
		return getDoctype();
	}

	@Override
	default DomNode getLastNode()
	{
		return getDoctype();
	}

	@Override
	default void setLastNode(DomNode last)
	{
		setDocumentTypeNode(last);
	}

	@Override
	default void setNodeValue(String value)
	{
		((AbstractNode) this).setValue(value);
	}

	/**
	 * Appends through the unchecked path, passing canCheck on.
	 */
	default AbstractNode addChild(AbstractNode child, boolean canCheck)
	{
		return ((AbstractNode) this).appendChildUnchecked(child, canCheck);
	}

	default Iterator childIterator()
	{
		return ((AbstractNode) this).iterator();
	}

	default void collectMatchingElements(String name, boolean matchAll, NodeCollector destination)
	{
		((AbstractNode) this).findElementsByName(name, matchAll, destination);
	}

	default SymbolTable getNameTable()
	{
		return ((StreamDocument) this).getSymbolTable();
	}

	default XmlAttribute createAttribute(String qualifiedName)
	{
		return ((StreamDocument) this).createAttributeByName(qualifiedName);
	}

	/**
	 * The hook before the link and the one after it reach different document methods,
	 * notifyNodeInserted and fireNodeInserted.
	 */
	default void beforeNodeInserted(AbstractNode node, AbstractNode newParent)
	{
		((StreamDocument) this).notifyNodeInserted(node, newParent);
	}

	default void afterNodeInserted(AbstractNode node, AbstractNode newParent)
	{
		((StreamDocument) this).fireNodeInserted(node, newParent);
	}

	default void afterNodeRemoved(AbstractNode node, AbstractNode oldParent)
	{
		((StreamDocument) this).fireSubtreeRemoved(node, oldParent);
	}
}
