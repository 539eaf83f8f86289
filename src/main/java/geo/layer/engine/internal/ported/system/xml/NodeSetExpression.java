package geo.layer.engine.internal.ported.system.xml;

/**
 * An expression whose value is a node set.
 */
abstract class NodeSetExpression extends Expression
{
	@Override
	public int getReturnType()
	{
		return 3;
	}

	/**
	 * True when the nodes may come out of document order and must be sorted.
	 */
	abstract boolean requiresSorting();
}
