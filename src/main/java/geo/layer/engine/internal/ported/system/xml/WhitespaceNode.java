package geo.layer.engine.internal.ported.system.xml;

/**
 * White space kept because xml:space="preserve" is in scope (node type 14, significant white space).
 */
public class WhitespaceNode extends CharacterNode
{
	WhitespaceNode(String text, StreamDocument ownerDocument)
	{
		super(text, ownerDocument);
	}

	@Override
	public String getName()
	{
		return "#significant-whitespace";
	}

	@Override
	public int getNodeType()
	{
		return 14;
	}

	@Override
	int typeCode()
	{
		return 5;
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		return getOwnerDocument().createWhitespace(getContent());
	}

	@Override
	public void accept(NodeVisitor visitor)
	{
		visitor.text(getContent());
	}
}
