package pdf.objects;

import app.pdf.engine.document.io.codec.ParseException;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import pdf.library.core.internal.system.types.collections.ObjectList;
import pdf.parsing.state.ParseState;
import system.runtime.lang.collections.ObjectTable;

import java.util.Iterator;

/**
 * A PDF array of a document; its value is the list of its items.
 */
public class PdfArrayImpl extends PdfDirectObject implements PdfArray
{
	private final pdf.library.core.engine.data.PdfContext document;

	private ObjectList items = new ObjectList();

	public PdfArrayImpl(pdf.library.core.engine.data.PdfContext document)
	{
		super(document);
		this.document = document;
	}

	@Override
	protected PdfObject createValueObject()
	{
		PdfArrayImpl copy = new PdfArrayImpl(document);
		for (Object item : items)
			copy.add((PdfObject) item);
		return copy;
	}

	@Override
	public Object getValue()
	{
		return items;
	}

	@Override
	public void setValue(Object value)
	{
		items = (ObjectList) value;
		markParentDirty(true);
	}

	@Override
	public int getDepth()
	{
		return 6;
	}

	@Override
	public pdf.library.core.engine.data.PdfContext getContext()
	{
		return document;
	}

	@Override
	public ParseState getEncryptor()
	{
		return new ArrayCodec();
	}

	@Override
	public void addAll(PdfObject... values)
	{
		for (PdfObject value : values)
			add(value);
	}

	@Override
	public PdfObject get(int index)
	{
		return (PdfObject) items.get(index);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public void removeAt(int index)
	{
		items.removeAt(index);
		markParentDirty(true);
	}

	@Override
	public void insert(PdfObject item, int index)
	{
		items.insert2(index, item);
		markParentDirty(true);
	}

	/**
	 * Takes an item of the older object family, which must also be a PDF object.
	 */
	@Override
	public void insert(pdf.library.core.engine.data.PdfObject item, int index)
	{
		insert((PdfObject) item, index);
	}

	/**
	 * A copy of the items.
	 */
	@Override
	public ObjectTable getItems()
	{
		ObjectTable table = new ObjectTable();
		for (Object item : items)
			table.add(item);
		return table;
	}

	@Override
	public void add(PdfObject item)
	{
		items.add(item);
		markParentDirty(true);
	}

	@Override
	public void remove(PdfObject item)
	{
		items.remove2(item);
		markParentDirty(true);
	}

	@Override
	public void set(int index, PdfObject item)
	{
		items.set(index, item);
		markParentDirty(true);
	}

	@Override
	public Iterator iterator()
	{
		return items.iterator();
	}

	/**
	 * Writes "[a b c]" with each item in its own form.
	 */
	private final class ArrayCodec implements ParseState
	{
		@Override
		public void encode(Output target, PdfObject src, long[] offsets)
		{
			offsets[0] = target.getPosition();
			encodeFinal(target, src);
		}

		@Override
		public void encodeFinal(Output target, PdfObject src)
		{
			target.writeText("[");
			PdfArray array = (PdfArray) src;
			for (int i = 0; i < array.getCount(); i++)
			{
				if (i > 0)
					target.writeText(" ");
				array.get(i).getEncryptor().encodeFinal(target, array.get(i));
			}
			target.writeText("]");
		}

		@Override
		public void encodeFrom(ReadSource source, PdfObject[] targetPtr)
		{
			PdfObject read = document.read((app.pdf.core.document.objects.PdfObject) source.withFilter(null));
			if (!(read instanceof PdfArrayImpl))
				throw new ParseException();
			targetPtr[0].setValue(read.getValue());
		}
	}
}
