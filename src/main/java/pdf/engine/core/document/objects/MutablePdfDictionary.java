package pdf.engine.core.document.objects;

import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ObjectList;
import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfMetadata;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A dictionary object of a file, its entries in the order they were put. A missing key reads as
 * null. Every change marks the parent dirty.
 */
public class MutablePdfDictionary extends EngineObject implements PdfDictionary
{
	private LinkedHashMap<String, pdf.objects.PdfObject> entries = new LinkedHashMap<>();

	public MutablePdfDictionary(PdfFile file)
	{
		super(file);
	}

	@Override
	public boolean containsKey(pdf.objects.PdfName name)
	{
		return hasKey((String) name.getValue());
	}

	@Override
	public boolean hasKey(String item)
	{
		return entries.containsKey(item);
	}

	@Override
	public ListContract getKeys()
	{
		ObjectList keys = new ObjectList();
		for (String key : entries.keySet())
			keys.add(key);
		return keys;
	}

	@Override
	public ListContract getValues()
	{
		ObjectList values = new ObjectList();
		for (pdf.objects.PdfObject value : entries.values())
			values.add(value);
		return values;
	}

	@Override
	public pdf.objects.PdfObject getEntry(String item)
	{
		return entries.get(item);
	}

	@Override
	public pdf.objects.PdfObject getOrNull(String item)
	{
		return entries.get(item);
	}

	@Override
	public pdf.objects.PdfObject getEntryByName(pdf.objects.PdfName name)
	{
		return getEntry((String) name.getValue());
	}

	/**
	 * The Metadata entry when it is a metadata stream, else null.
	 */
	@Override
	public PdfMetadata getMetadata()
	{
		pdf.objects.PdfObject metadata = entries.get("Metadata");
		return metadata != null ? metadata.asMetadata() : null;
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public void put(String key, pdf.objects.PdfObject item)
	{
		entries.put(key, item);
		markParentDirty(true);
	}

	@Override
	public void putEntry(String item, pdf.objects.PdfObject value)
	{
		put(item, value);
	}

	@Override
	public void putByName(pdf.objects.PdfName name, pdf.objects.PdfObject item)
	{
		put((String) name.getValue(), item);
	}

	@Override
	public void remove(String item)
	{
		entries.remove(item);
		markParentDirty(true);
	}

	/**
	 * Entries have keys, not positions.
	 */
	@Override
	public void insert(pdf.library.core.engine.data.PdfObject item, int index)
	{
		throw new InvalidOperationException("A dictionary has no item positions; put entries by key");
	}

	@Override
	public PdfDocument getContext()
	{
		return file.getContext();
	}

	/**
	 * Key/value pairs (Map.Entry) in order.
	 */
	@Override
	public Iterator<Map.Entry<String, pdf.objects.PdfObject>> iterator()
	{
		return entries.entrySet().iterator();
	}

	@Override
	public Object getValue()
	{
		return entries;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object value)
	{
		entries = (LinkedHashMap<String, pdf.objects.PdfObject>) value;
		markParentDirty(true);
	}

	@Override
	public int getDepth()
	{
		return 7;
	}

	@Override
	public boolean matchBytes(byte[] bytes)
	{
		return bytes.length > 1 && bytes[0] == '<' && bytes[1] == '<';
	}

	@Override
	protected pdf.objects.PdfObject newPlaceholder()
	{
		MutablePdfDictionary copy = new MutablePdfDictionary(file);
		copy.entries.putAll(entries);
		return copy;
	}
}
