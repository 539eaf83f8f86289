package geo.layer.engine.internal.ported.system.xml;

/**
 * Node holding character data (System.Xml XmlCharacterData): text, CDATA, comments, white space.
 */
public abstract class CharacterNode extends DomNode
{
	private String content;

	protected CharacterNode(String data, StreamDocument ownerDocument)
	{
		super(ownerDocument);
		content = data;
	}

	public String getContent()
	{
		return content;
	}

	@Override
	public String getValue()
	{
		return content;
	}

	/**
	 * Read-only nodes refuse the change before it is made; handlers hear of it before and after.
	 */
	@Override
	public void setValue(String value)
	{
		String old = content;
		getOwnerDocument().fireNodeReplaced(this, getParentNode(), old, value);
		content = value;
		getOwnerDocument().fireAttributeModified(this, getParentNode(), old, value);
	}

	public abstract void accept(NodeVisitor visitor);

	@Override
	public void serialize(NodeWriter writer)
	{
		accept(writer);
	}

	/**
	 * The XPath node type: text unless the node says otherwise.
	 */
	int typeCode()
	{
		return 4;
	}

	@Override
	final int getTypeCode()
	{
		return typeCode();
	}
}
