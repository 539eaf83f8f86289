package geo.layer.engine.internal.ported.system.xml;

/**
 * Base of the node iterators: moveNext asks stepNext for the next node and counts it. The
 * iterator names (NodeIterator) and the cursor names are the same members: cloneIterator is copy,
 * getCurrent is current, getCurrentPosition is depth, getContext is getBaseUri.
 */
abstract class CursorBase implements NodeIterator
{
	PdfValueOwner node;

	private final PdfEncryptable context;

	private int position;

	CursorBase(CursorBase other)
	{
		context = other.context;
		position = other.position;
	}

	CursorBase(PdfEncryptable context)
	{
		this.context = context;
	}

	/**
	 * Moves to the next node without counting it; false at the end.
	 */
	public abstract boolean stepNext();

	public abstract Cursor copy();

	public abstract PdfValueOwner current();

	@Override
	public boolean moveNext()
	{
		if (!stepNext())
		{
			return false;
		}
		position++;
		return true;
	}

	final void advance(int count)
	{
		position += count;
	}

	public final int depth()
	{
		return position;
	}

	public final PdfEncryptable getBaseUri()
	{
		return context;
	}

	@Override
	public Copyable cloneIterator()
	{
		return copy();
	}

	@Override
	public PdfValueOwner getCurrent()
	{
		return current();
	}

	@Override
	public final int getCurrentPosition()
	{
		return depth();
	}

	@Override
	public final PdfEncryptable getContext()
	{
		return getBaseUri();
	}
}
