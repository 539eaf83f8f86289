package app.pdf;

import app.common.system.base.collections.HashTable;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.MissingEntryException;
import geo.layer.core.port.net.system.NotSupportedException;
import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import pdf.lib.core.doc.objects.PdfComplexContext;
import pdf.objects.PdfMetadata;
import pdf.objects.PdfName;
import pdf.objects.PdfObject;

/**
 * A PDF dictionary: entries keyed by name (without the slash), kept in insertion order. Its
 * value is the HashTable of entries; it iterates DictionaryEntry items.
 */
public class DictionaryValue extends ObjectValue implements PdfDictionary, PdfComplexContext
{
	private HashTable entries = new HashTable();

	public DictionaryValue()
	{
		this(7);
	}

	DictionaryValue(int code)
	{
		super(code, "<<");
	}

	@Override
	protected PdfObject createValueObject()
	{
		DictionaryValue copy = new DictionaryValue();
		for (Object key : getKeys())
			copy.entries.set(key, entries.get(key));
		return copy;
	}

	@Override
	public Object getValue()
	{
		return entries;
	}

	@Override
	public void setValue(Object value)
	{
		entries = (HashTable) value;
		markParentDirty(true);
	}

	@Override
	public ObjectContext getContext()
	{
		return new ObjectContext(getDelegate());
	}

	@Override
	public boolean hasKey(String key)
	{
		return entries.containsKey(key);
	}

	@Override
	public boolean containsKey(PdfName name)
	{
		return hasKey((String) name.getValue());
	}

	@Override
	public PdfObject getOrNull(String key)
	{
		return (PdfObject) entries.get(key);
	}

	/**
	 * A missing key throws.
	 */
	@Override
	public PdfObject getEntry(String key)
	{
		if (!hasKey(key))
			throw new MissingEntryException("The dictionary has no /" + key + " entry.");
		return getOrNull(key);
	}

	@Override
	public PdfObject getEntryByName(PdfName name)
	{
		return getEntry((String) name.getValue());
	}

	/**
	 * The /Metadata stream, or null.
	 */
	@Override
	public PdfMetadata getMetadata()
	{
		PdfObject metadata = getOrNull("Metadata");
		return metadata == null ? null : metadata.asMetadata();
	}

	@Override
	public void put(String key, PdfObject item)
	{
		if (key == null)
			throw new ArgumentNullException("key");
		entries.set(key, item);
		markParentDirty(true);
	}

	@Override
	public void putEntry(String key, PdfObject value)
	{
		put(key, value);
	}

	@Override
	public void putByName(PdfName name, PdfObject item)
	{
		put((String) name.getValue(), item);
	}

	@Override
	public void remove(String key)
	{
		entries.remove(key);
		markParentDirty(true);
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public ListContract getKeys()
	{
		return entries.getKeys();
	}

	@Override
	public ListContract getValues()
	{
		return entries.getValues();
	}

	/**
	 * Entries have keys, not positions.
	 */
	@Override
	public void insert(pdf.library.core.engine.data.PdfObject item, int index)
	{
		throw new NotSupportedException("A dictionary has no positions; put the entry under a key.");
	}

	@Override
	public ResettableIterator iterator()
	{
		return entries.iterator();
	}
}
