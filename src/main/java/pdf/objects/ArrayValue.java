/*
 * Keeps a PDF array's items in an ObjectTable and gives access by index, with insertion, removal
 * and replacement. Every mutator, setValue included, calls markParentDirty(true) after changing
 * the list, and add appends by inserting at the current size. PdfContext.newArray swaps the list
 * for its own ObjectList through setValue.
 */
package pdf.objects;

import geo.layer.port.runtime.system.collections.ObjectList;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import java.util.Iterator;
import pdf.lib.core.doc.objects.PdfComplexContext;
import system.runtime.lang.collections.ObjectTable;

/**
 * A PDF array; its value is the item list.
 */
public class ArrayValue extends SyntaxValue implements PdfArray, PdfComplexContext
{
	private ObjectTable items = new ObjectTable();

	public ArrayValue()
	{
		this(ObjectFamily.PLAIN);
	}

	public ArrayValue(ObjectFamily family)
	{
		super("\\[", family);
	}

	@Override
	public void addAll(PdfObject... items)
	{
		for (PdfObject item : items)
			add(item);
	}

	@Override
	public PdfObject get(int item)
	{
		return (PdfObject) items.get(item);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public void removeAt(int item)
	{
		items.remove(item);
		markParentDirty(true);
	}

	@Override
	public void insert(PdfObject item, int index)
	{
		items.add(index, item);
		markParentDirty(true);
	}

	@Override
	public void insert(pdf.library.core.engine.data.PdfObject item, int index)
	{
		items.add(index, item);
		markParentDirty(true);
	}

	@Override
	public ObjectScope getContext()
	{
		return new ObjectScope(this);
	}

	@Override
	public ObjectTable getItems()
	{
		return items;
	}

	@Override
	public void add(PdfObject item)
	{
		insert(item, items.size());
	}

	@Override
	public void remove(PdfObject item)
	{
		items.remove(item);
		markParentDirty(true);
	}

	@Override
	public void set(int index, PdfObject item)
	{
		items.set(index, item);
		markParentDirty(true);
	}

	@Override
	public Object getValue()
	{
		return items;
	}

	@Override
	public void setValue(Object value)
	{
		// Keeps the given list itself rather than a copy, so later changes the caller makes to
		// that list show up in this array.
		items = (ObjectTable) value;
		markParentDirty(true);
	}

	@Override
	public int getCode()
	{
		return 6;
	}

	@Override
	public ResettableIterator resettableIterator()
	{
		// The iterator walks a copy of the items, so items added or removed after it is created
		// are not seen.
		ObjectList list = new ObjectList();
		for (Object item : items)
			list.add(item);
		return list.resettableIterator();
	}

	@Override
	public Iterator iterator()
	{
		return resettableIterator();
	}
}
