/*
 * Iterates over a single navigator position: while its position is 0 it reports no current node
 * and counts as before the first item.
 */
package geo.layer.engine.internal.ported.system.xml;

class PathIterator extends BaseIterator
{
	protected PathIterator(PathIterator iterator)
	{
		super(iterator, true);
	}

	public PathIterator(NodeIterator iterator)
	{
		super(iterator);
	}

	public PathIterator(PdfValueOwner ctx, PdfEncryptable pastCtx)
	{
		super(ctx, pastCtx);
	}

	@Override
	public Copyable cloneIterator()
	{
		return new PathIterator(this);
	}

	@Override
	public PdfValueOwner getCurrent()
	{
		if (getCurrentPosition() == 0)
		{
			return null;
		}
		else
		{
			return navigator;
		} 
	}

	@Override
	public boolean isBeforeFirst()
	{
		return getCurrentPosition() == 0;
	}

}
