package geo.layer.engine.internal.ported.system.xml;

/**
 * Makes the navigator a node hands out: a NodeWrapper positioned on the node.
 */
class TypeInfoBuilder
{
	private final AbstractNode node;

	TypeInfoBuilder(AbstractNode node)
	{
		this.node = node;
	}

	public PdfValueOwner build()
	{
		return new NodeWrapper(new NodeSource(node));
	}
}
