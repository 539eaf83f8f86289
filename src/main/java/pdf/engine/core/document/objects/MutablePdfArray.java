package pdf.engine.core.document.objects;

import pdf.objects.PdfArray;
import system.runtime.lang.collections.ObjectTable;

import java.util.Iterator;

/**
 * An array object of a file. Every change marks the parent dirty.
 */
public class MutablePdfArray extends EngineObject implements PdfArray
{
	private ObjectTable items = new ObjectTable();

	public MutablePdfArray(PdfFile file)
	{
		super(file);
	}

	@Override
	public void addAll(pdf.objects.PdfObject... items)
	{
		for (pdf.objects.PdfObject item : items)
			this.items.add(item);
		markParentDirty(true);
	}

	@Override
	public pdf.objects.PdfObject get(int item)
	{
		return (pdf.objects.PdfObject) items.get(item);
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
	public void insert(pdf.objects.PdfObject item, int index)
	{
		items.add(index, item);
		markParentDirty(true);
	}

	@Override
	public void insert(pdf.library.core.engine.data.PdfObject item, int index)
	{
		insert((pdf.objects.PdfObject) item, index);
	}

	@Override
	public PdfDocument getContext()
	{
		return file.getContext();
	}

	@Override
	public ObjectTable getItems()
	{
		return items;
	}

	@Override
	public void add(pdf.objects.PdfObject item)
	{
		items.add(item);
		markParentDirty(true);
	}

	@Override
	public void remove(pdf.objects.PdfObject item)
	{
		items.remove(item);
		markParentDirty(true);
	}

	@Override
	public void set(int index, pdf.objects.PdfObject item)
	{
		items.set(index, item);
		markParentDirty(true);
	}

	@Override
	public Iterator<Object> iterator()
	{
		return items.iterator();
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
	public int getDepth()
	{
		return 6;
	}

	@Override
	public boolean matchBytes(byte[] bytes)
	{
		return bytes.length > 0 && bytes[0] == '[';
	}

	@Override
	protected pdf.objects.PdfObject newPlaceholder()
	{
		MutablePdfArray copy = new MutablePdfArray(file);
		copy.items.addAll(items);
		return copy;
	}
}
