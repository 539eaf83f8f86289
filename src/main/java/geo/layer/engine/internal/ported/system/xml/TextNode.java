/*
 * A text node reports the name "#text" and type 3, and passes its content to a visitor as text.
 */
package geo.layer.engine.internal.ported.system.xml;

/**
 * Text node (node type 3).
 */
public class TextNode extends CharacterNode
{
	TextNode(String text, StreamDocument ownerDocument)
	{
		super(text, ownerDocument);
	}

	@Override
	public String getName()
	{
		return "#text";
	}

	@Override
	public int getNodeType()
	{
		return 3;
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		// A copy is a new text node from the owner document; deep changes nothing.
		return getOwnerDocument().createText(getContent());
	}

	@Override
	public void accept(NodeVisitor visitor)
	{
		visitor.text(getContent());
	}
}
