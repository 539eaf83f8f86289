package geo.layer.engine.internal.ported.system.xml;

/**
 * A node that holds children: the last child is kept, and its next is the first child.
 */
public interface ElementType
{
	DomNode getLastLinkedChild();

	DomNode getLastNode();

	void setLastNode(DomNode last);
}
