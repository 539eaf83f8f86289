package pdf.objects;

import app.pdf.engine.common.util.runtime.ByteOps;
import geo.layer.port.runtime.system.collections.ObjectList;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import pdf.lib.core.doc.objects.PdfComplexContext;

/**
 * A PDF dictionary; its value is the map from key (a name without the slash) to object, in the
 * order the keys were first put.
 */
public class DictionaryValue extends SyntaxValue implements PdfDictionary, PdfComplexContext
{
	private LinkedHashMap<String, PdfObject> entries = new LinkedHashMap<>();

	public DictionaryValue()
	{
		this(ObjectFamily.PLAIN);
	}

	public DictionaryValue(ObjectFamily family)
	{
		super("<<", family);
	}

	Map<String, PdfObject> entries()
	{
		return entries;
	}

	@Override
	public boolean containsKey(PdfName name)
	{
		return hasKey((String) name.getValue());
	}

	@Override
	public ObjectList getKeys()
	{
		ObjectList keys = new ObjectList();
		for (String key : entries.keySet())
			keys.add(new NameValue(key));
		return keys;
	}

	@Override
	public ObjectList getValues()
	{
		ObjectList values = new ObjectList();
		for (PdfObject value : entries.values())
			values.add(value);
		return values;
	}

	/**
	 * Null when the key is absent.
	 */
	@Override
	public PdfObject getEntry(String item)
	{
		return entries.get(item);
	}

	@Override
	public PdfObject getEntryByName(PdfName name)
	{
		return getEntry((String) name.getValue());
	}

	/**
	 * Null also when the entry holds the null object.
	 */
	@Override
	public PdfObject getOrNull(String item)
	{
		PdfObject entry = entries.get(item);
		return entry instanceof PdfNull ? null : entry;
	}

	@Override
	public ObjectScope getContext()
	{
		return new ObjectScope(this);
	}

	/**
	 * The Metadata entry, through its reference, when it is a metadata stream.
	 */
	@Override
	public PdfMetadata getMetadata()
	{
		PdfObject entry = getOrNull("Metadata");
		return entry == null ? null : ByteOps.cast(PdfUtils.unwrap(entry), PdfMetadata.class);
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public void put(String key, PdfObject item)
	{
		entries.put(key, item);
		markParentDirty(true);
	}

	/**
	 * A null value removes the key, as a PDF null entry means the key is absent.
	 */
	@Override
	public void putEntry(String item, PdfObject value)
	{
		if (value == null)
			remove(item);
		else
			put(item, value);
	}

	@Override
	public void putByName(PdfName name, PdfObject item)
	{
		put((String) name.getValue(), item);
	}

	@Override
	public void remove(String item)
	{
		if (entries.remove(item) != null)
			markParentDirty(true);
	}

	@Override
	public boolean hasKey(String item)
	{
		return entries.containsKey(item);
	}

	@Override
	public Object getValue()
	{
		return entries;
	}

	/**
	 * Takes the map itself, so a stream object and its stream's dictionary share their entries.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object value)
	{
		entries = (LinkedHashMap<String, PdfObject>) value;
		markParentDirty(true);
	}

	@Override
	public int getCode()
	{
		return 7;
	}

	/**
	 * Enumerates the entries as Map.Entry pairs.
	 */
	@Override
	public ResettableIterator resettableIterator()
	{
		ObjectList list = new ObjectList();
		for (Map.Entry<String, PdfObject> e : entries.entrySet())
			list.add(e);
		return list.resettableIterator();
	}

	@Override
	public Iterator iterator()
	{
		return resettableIterator();
	}
}
