package geo.layer.engine.internal.ported.system.xml;

/**
 * Entity reference (node type 5). Its children are the entity's replacement; a reference to a
 * predefined entity (lt, gt, amp, apos, quot) is expanded when it is inserted.
 */
public class EntityReferenceNode extends DomNode implements ElementType, PdfDirectObject
{
	private final String name;

	EntityReferenceNode(String name, StreamDocument doc)
	{
		super(doc);
		NameChecker.checkName(name);
		this.name = name;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public int getNodeType()
	{
		return 5;
	}

	@Override
	public void onInserted()
	{
		String replacement = XmlCharacters.predefinedEntity(name);
		if (getFirstChild() == null && replacement != null)
		{
			addChild(getOwnerDocument().createText(replacement), false);
		}
	}

	@Override
	public AbstractNode cloneNode(boolean deep)
	{
		return getOwnerDocument().createEntityReference(name);
	}

	@Override
	public void serialize(NodeWriter writer)
	{
		writer.writeEntityRef(name);
	}
}
