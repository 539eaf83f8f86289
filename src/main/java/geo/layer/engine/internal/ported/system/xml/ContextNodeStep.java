/*
 * Evaluates to a PathIterator placed at the document root of the current context node.
 */
package geo.layer.engine.internal.ported.system.xml;

final class ContextNodeStep extends NodeSetExpression
{
	@Override
	public final Object evaluate(NodeIterator iterator)
	{
		// At position 0 there is no current node, so a clone is advanced once and the caller's
		// iterator keeps its position.
		if (iterator.getCurrentPosition() == 0)
		{
			iterator = (NodeIterator)iterator.cloneIterator();
			iterator.moveNext();
		} 
		PdfValueOwner ctx = iterator.getCurrent().copy();
		ctx.moveToRoot();
		return new PathIterator(ctx, iterator.getContext());
	}

	@Override
	final boolean isSimple()
	{
		return true;
	}

	@Override
	final boolean requiresSorting()
	{
		return false;
	}

	@Override
	public final String toString()
	{
		return "";
	}

}
