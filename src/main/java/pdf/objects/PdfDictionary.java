/*
 * Contract for a PDF dictionary whose entries can be read or written by string key or by PdfName.
 * There are separate strict and null-returning lookups, plus key and value listings.
 */
package pdf.objects;

import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ResettableIterable;

/**
 * Represents a PDF dictionary object.
 */
public interface PdfDictionary extends PdfObject, PdfContextProvider, ResettableIterable {
	boolean containsKey(PdfName name);
	
	ListContract getKeys();
	
	PdfObject getEntry(String item);
	
	@Override
	PdfContext getContext();
	
	PdfMetadata getMetadata();
	
	PdfObject getEntryByName(PdfName name);
	
	boolean isReadOnly();
	
	ListContract getValues();
	
	PdfObject getOrNull(String item);
	
	void put(String key, PdfObject item);
	
	void putEntry(String item, PdfObject value);
	
	void remove(String item);
	
	void putByName(PdfName name, PdfObject item);
	
	boolean hasKey(String item);

	/**
	 * The entry, or null when there is none.
	 */
	default PdfObject lookup(String key)
	{
		// Delegates to getOrNull, so both behave alike on a missing key.
		return getOrNull(key);
	}
}
