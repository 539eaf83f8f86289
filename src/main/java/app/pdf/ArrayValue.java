package app.pdf;

import geo.layer.port.runtime.system.collections.ObjectList;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import pdf.lib.core.doc.objects.PdfComplexContext;
import pdf.objects.PdfArray;
import pdf.objects.PdfObject;
import system.runtime.lang.collections.ObjectTable;

/**
 * A PDF array; its value is the list of items.
 */
public final class ArrayValue extends ObjectValue implements PdfArray, PdfComplexContext
{
	private ObjectTable items = new ObjectTable();

	public ArrayValue()
	{
		super(6, "[");
	}

	@Override
	protected PdfObject createValueObject()
	{
		ArrayValue copy = new ArrayValue();
		copy.items.addAll(items);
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
		items = (ObjectTable) value;
		markParentDirty(true);
	}

	@Override
	public ObjectContext getContext()
	{
		return new ObjectContext(getDelegate());
	}

	@Override
	public ObjectTable getItems()
	{
		return items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public PdfObject get(int index)
	{
		return (PdfObject) items.get(index);
	}

	@Override
	public void set(int index, PdfObject item)
	{
		items.set(index, item);
		markParentDirty(true);
	}

	@Override
	public void add(PdfObject item)
	{
		insert(item, items.size());
	}

	@Override
	public void addAll(PdfObject... added)
	{
		for (PdfObject item : added)
			add(item);
	}

	@Override
	public void insert(PdfObject item, int index)
	{
		items.add(index, item);
		markParentDirty(true);
	}

	/**
	 * The item must also be a pdf.objects.PdfObject.
	 */
	@Override
	public void insert(pdf.library.core.engine.data.PdfObject item, int index)
	{
		insert((PdfObject) item, index);
	}

	@Override
	public void removeAt(int index)
	{
		items.remove(index);
		markParentDirty(true);
	}

	@Override
	public void remove(PdfObject item)
	{
		if (items.remove(item))
			markParentDirty(true);
	}

	/**
	 * Over a snapshot of the items.
	 */
	@Override
	public ResettableIterator iterator()
	{
		ObjectList list = new ObjectList();
		for (Object item : items)
			list.add(item);
		return list.resettableIterator();
	}
}
