package geo.layer.core.dotnet.system.xml.reader;

/**
 * A node that holds children: it keeps the last one, whose nextLinkedSibling is the first.
 */
public interface ChildNodeHolder
{
	LinkedNode getLastLinkedChild();

	void setLastLinkedChild(LinkedNode last);
}
