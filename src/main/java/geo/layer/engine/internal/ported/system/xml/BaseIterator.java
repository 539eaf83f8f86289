package geo.layer.engine.internal.ported.system.xml;

/**
 * AbstractCursor under the iterator names: isBeforeFirst is the step to the next node,
 * cloneIterator the copy, and navigator the node the cursor holds.
 */
abstract class BaseIterator extends AbstractCursor
{
	PdfValueOwner navigator;

	protected BaseIterator(BaseIterator other, boolean clone)
	{
		super(other, clone);
		navigator = node;
	}

	protected BaseIterator(NodeIterator iterator)
	{
		super((CursorBase) iterator);
		navigator = node;
	}

	protected BaseIterator(PdfValueOwner context, PdfEncryptable resolver)
	{
		super(context, resolver);
		navigator = node;
	}

	public abstract boolean isBeforeFirst();

	@Override
	public abstract Copyable cloneIterator();

	@Override
	public final boolean stepNext()
	{
		return isBeforeFirst();
	}

	@Override
	public final Cursor copy()
	{
		return (Cursor) cloneIterator();
	}
}
