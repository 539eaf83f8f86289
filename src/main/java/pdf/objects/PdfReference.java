package pdf.objects;

import lib.docs.core.common.model.ObjectTable;
import pdf.parsing.state.ParseState;

/**
 * A reference "n g R" to an object of an in-memory document; its value is the object the document
 * holds under that number.
 */
public class PdfReference extends BasePdfObject implements PdfIndirectRef, ObjectContext
{
	private final pdf.library.core.engine.data.PdfContext document;

	private final int number;

	private final int generation;

	private boolean changed;

	private boolean inUse = true;

	public PdfReference(pdf.library.core.engine.data.PdfContext document, int number, int generation)
	{
		super(document);
		this.document = document;
		this.number = number;
		this.generation = generation;
	}

	@Override
	protected PdfObject newPlaceholder()
	{
		return new PdfReference(document, number, generation);
	}

	@Override
	public Object getValue()
	{
		return document.get(number);
	}

	@Override
	public void setValue(Object value)
	{
		document.put(number, (PdfObject) value);
		markDirty(true);
	}

	@Override
	public PdfObject getObject()
	{
		return document.get(number);
	}

	/**
	 * A reference reads as the dictionary it points to.
	 */
	@Override
	public PdfDictionary asDictionary()
	{
		PdfObject target = getObject();
		return target == null ? null : target.asDictionary();
	}

	@Override
	public int getDepth()
	{
		return 8;
	}

	@Override
	public ParseState getEncryptor()
	{
		return new SyntaxCodec(document.getFamily());
	}

	@Override
	public pdf.library.core.engine.data.PdfContext getContext()
	{
		return document;
	}

	@Override
	public ObjectRegistrar getRegistrar()
	{
		return document;
	}

	@Override
	public int getRef()
	{
		return number;
	}

	@Override
	public int getIndex()
	{
		return generation;
	}

	@Override
	public int getObjectNumber()
	{
		return number;
	}

	@Override
	public int getGeneration()
	{
		return generation;
	}

	/**
	 * An object made in memory was read from no file offset.
	 */
	@Override
	public int getOffset()
	{
		return -1;
	}

	/**
	 * A reference is never nested in an object stream.
	 */
	@Override
	public int getLevel()
	{
		return 0;
	}

	@Override
	public ObjectTable getTable()
	{
		return new ObjectTable();
	}

	@Override
	public boolean isClosed()
	{
		return !inUse;
	}

	@Override
	public void setInUse(boolean inUse)
	{
		this.inUse = inUse;
	}

	@Override
	public void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	@Override
	public void markDirty(boolean dirty)
	{
		setChanged(dirty);
	}
}
