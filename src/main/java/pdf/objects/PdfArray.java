/*
 * Contract for a PDF array: indexed read, insert, set and remove of PdfObject items, iteration,
 * and access to the owning context and backing ObjectTable.
 */
package pdf.objects;

import system.runtime.lang.collections.ObjectTable;
import geo.layer.port.runtime.system.collections.ResettableIterable;

/**
 * Represents a PDF array.
 */
public interface PdfArray extends PdfObject, PdfContextProvider, ResettableIterable {
	void addAll(PdfObject... items);
	
	PdfObject get(int item);

	/**
	 * Alias for get with the same index rules and failures.
	 */
	default PdfObject at(int index)
	{
		return get(index);
	}
	
	int getCount();
	
	void removeAt(int item);
	
	void insert(PdfObject item, int index);
	
	@Override
	PdfContext getContext();
	
	ObjectTable getItems();
	
	void add(PdfObject item);
	
	void remove(PdfObject item);
	
	void set(int index, PdfObject item);
}
