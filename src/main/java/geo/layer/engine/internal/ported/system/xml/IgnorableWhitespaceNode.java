package geo.layer.engine.internal.ported.system.xml;

/**
 * White space between markup (node type 13); the document drops it unless it preserves white space.
 */
public class IgnorableWhitespaceNode extends CharacterNode
{
	IgnorableWhitespaceNode(String text, StreamDocument ownerDocument)
	{
		super(text, ownerDocument);
	}

	@Override
	public String getName()
	{
		return "#whitespace";
	}

	@Override
	public int getNodeType()
	{
		return 13;
	}

	@Override
	int typeCode()
	{
		return 6;
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		return getOwnerDocument().createIgnorableWhitespace(getContent());
	}

	@Override
	public void accept(NodeVisitor visitor)
	{
		visitor.text(getContent());
	}
}
