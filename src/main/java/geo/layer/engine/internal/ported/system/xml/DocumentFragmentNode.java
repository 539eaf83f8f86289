/*
 * Container node with no markup of its own: it holds children, and serializing it writes only
 * those children.
 */
package geo.layer.engine.internal.ported.system.xml;

/**
 * Document fragment (node type 11): inserting it inserts its children.
 */
public class DocumentFragmentNode extends DomNode implements ElementType
{
	DocumentFragmentNode(StreamDocument doc)
	{
		super(doc);
	}

	@Override
	public String getName()
	{
		return "#document-fragment";
	}

	@Override
	public int getNodeType()
	{
		return 11;
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		DocumentFragmentNode copy = getOwnerDocument().createDocumentFragment();
		// A shallow copy starts the walk at null and so gets no children; a deep copy appends a
		// deep copy of each child, in order, without validity checks.
		for (AbstractNode child = deep ? getFirstChild() : null; child != null; child = child.getNextSibling())
		{
			copy.addChild(child.cloneNode(true), false);
		}
		return copy;
	}

	@Override
	public void serialize(NodeWriter writer)
	{
		serializeChildren(writer);
	}
}
