package pdf.objects;

import app.pdf.engine.common.util.runtime.ByteOps;
import platform.cache.ObjectCache;

/**
 * A reference "n g R" to an object of a document's object cache; its value is the object it
 * refers to. Without a cache it holds the object itself; one read on its own refers to nothing.
 */
public class ReferenceValue extends SyntaxValue implements PdfIndirectRef
{
	private final ObjectCache table;
	private final int number;
	private final int generation;
	private PdfObject object;
	private boolean changed;
	private boolean inUse;

	public ReferenceValue()
	{
		this(null, 0, 0);
	}

	public ReferenceValue(ObjectCache table, int number, int generation)
	{
		super("\\d+\\s+\\d+\\s+R", ObjectFamily.PLAIN);
		this.table = table;
		this.number = number;
		this.generation = generation;
	}

	public final int getNumber()
	{
		return number;
	}

	@Override
	public final int getObjectNumber()
	{
		return number;
	}

	@Override
	public final int getRef()
	{
		return number;
	}

	@Override
	public final int getGeneration()
	{
		return generation;
	}

	/**
	 * The dictionary (or stream) the reference points to.
	 */
	@Override
	public PdfDictionary asDictionary()
	{
		return getObject().asDictionary();
	}

	@Override
	public PdfMetadata asMetadata()
	{
		return getObject().asMetadata();
	}

	@Override
	public final int getLevel()
	{
		return generation;
	}

	@Override
	public final int getIndex()
	{
		return generation;
	}

	@Override
	public final ObjectCache getTable()
	{
		return table;
	}

	@Override
	public final ObjectRegistrar getRegistrar()
	{
		return table;
	}

	/**
	 * Where the object was last written, 0 before that.
	 */
	@Override
	public final int getOffset()
	{
		return table == null || isClosed() ? 0 : (int) table.getOffset(number);
	}

	@Override
	public final PdfObject getObject()
	{
		return table == null ? object : table.get(number);
	}

	@Override
	public final boolean isClosed()
	{
		return getObject() == null;
	}

	@Override
	public PdfReaderContext getContext()
	{
		return ByteOps.cast(super.getContext(), PdfReaderContext.class);
	}

	@Override
	public final void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	@Override
	public final void markDirty(boolean dirty)
	{
		changed = dirty;
	}

	public final boolean isChanged()
	{
		return changed;
	}

	@Override
	public final void setInUse(boolean inUse)
	{
		this.inUse = inUse;
	}

	@Override
	public final Object getValue()
	{
		return getObject();
	}

	/**
	 * Puts another object under this reference's number.
	 */
	@Override
	public final void setValue(Object value)
	{
		if (table == null)
			object = (PdfObject) value;
		else
			table.set(number, (PdfObject) value);
		changed = true;
	}

	@Override
	public final int getCode()
	{
		return 8;
	}
}
