package pdf.library.core.engine.data;

import app.pdf.engine.document.io.codec.ParseException;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ObjectList;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfDirectObject;
import pdf.objects.PdfMetadata;
import pdf.objects.PdfName;
import pdf.objects.PdfObject;
import pdf.parsing.state.ParseState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PDF dictionary of a document: its entries in the order they were put, keyed by name without
 * the slash. Entries are returned as stored, so an indirect entry comes back as its reference.
 */
public class PdfDictionaryImpl extends PdfDirectObject implements PdfDictionary
{
	private final PdfContext document;

	private LinkedHashMap<String, PdfObject> entries = new LinkedHashMap<>();

	public PdfDictionaryImpl(PdfContext document)
	{
		super(document);
		this.document = document;
	}

	/**
	 * A view over the same entries as the dictionary, in its document.
	 */
	@SuppressWarnings("unchecked")
	public PdfDictionaryImpl(PdfDictionary dictionary)
	{
		this((PdfContext) dictionary.getContext());
		entries = (LinkedHashMap<String, PdfObject>) dictionary.getValue();
	}

	public PdfContext getRegistrar()
	{
		return document;
	}

	@Override
	protected PdfObject createValueObject()
	{
		PdfDictionaryImpl copy = new PdfDictionaryImpl(document);
		copy.entries.putAll(entries);
		return copy;
	}

	@Override
	public Object getValue()
	{
		return entries;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setValue(Object value)
	{
		entries = (LinkedHashMap<String, PdfObject>) value;
		markParentDirty(true);
	}

	@Override
	public int getDepth()
	{
		return 7;
	}

	@Override
	public PdfContext getContext()
	{
		return document;
	}

	@Override
	public ParseState getEncryptor()
	{
		return new DictionaryCodec();
	}

	@Override
	public boolean hasKey(String key)
	{
		return entries.containsKey(key);
	}

	@Override
	public boolean containsKey(PdfName name)
	{
		return hasKey(name.getName());
	}

	/**
	 * The entry, or null when the key is absent.
	 */
	@Override
	public PdfObject getEntry(String key)
	{
		return entries.get(key);
	}

	@Override
	public PdfObject getOrNull(String key)
	{
		return getEntry(key);
	}

	@Override
	public PdfObject getEntryByName(PdfName name)
	{
		return getEntry(name.getName());
	}

	/**
	 * The Metadata stream, through its reference if it is indirect; null when absent or not a
	 * metadata stream.
	 */
	@Override
	public PdfMetadata getMetadata()
	{
		PdfObject entry = getEntry("Metadata");
		if (entry != null && entry.getIndirectRef() != null)
			entry = entry.getIndirectRef().getObject();
		return entry == null ? null : entry.asMetadata();
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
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
		for (PdfObject value : entries.values())
			values.add(value);
		return values;
	}

	@Override
	public void put(String key, PdfObject item)
	{
		entries.put(key, item);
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
		put(name.getName(), item);
	}

	@Override
	public void remove(String key)
	{
		entries.remove(key);
		markParentDirty(true);
	}

	/**
	 * Sets the value of the entry at that position; the item must also be a PDF object.
	 */
	@Override
	public void insert(pdf.library.core.engine.data.PdfObject item, int index)
	{
		put(new ArrayList<>(entries.keySet()).get(index), (PdfObject) item);
	}

	/**
	 * Walks the entries as key/value pairs.
	 */
	@Override
	public Iterator iterator()
	{
		return entries.entrySet().iterator();
	}

	/**
	 * Writes "<< /Key value ... >>" with each value in its own form.
	 */
	private final class DictionaryCodec implements ParseState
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
			target.writeText("<<");
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) src.getValue()).entrySet())
			{
				PdfObject value = (PdfObject) entry.getValue();
				target.writeText(" " + new app.pdf.core.document.objects.PdfObject(app.pdf.core.document.objects.PdfObject.NAME, entry.getKey(), false) + " ");
				value.getEncryptor().encodeFinal(target, value);
			}
			target.writeText(" >>");
		}

		@Override
		public void encodeFrom(ReadSource source, PdfObject[] targetPtr)
		{
			PdfObject read = document.read((app.pdf.core.document.objects.PdfObject) source.withFilter(null));
			if (!(read instanceof PdfDictionaryImpl))
				throw new ParseException();
			targetPtr[0].setValue(read.getValue());
		}
	}
}
