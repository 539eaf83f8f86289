package geo.layer.engine.internal.ported.system.xml;

/**
 * The node an editable navigator starts from, and a plain navigator over it.
 */
class NodeSource
{
	private final AbstractNode node;

	NodeSource(AbstractNode node)
	{
		this.node = node;
	}

	public AbstractNode getIndex()
	{
		return node;
	}

	public PdfValueOwner getCursor()
	{
		return new LegacyCursor(node);
	}
}
