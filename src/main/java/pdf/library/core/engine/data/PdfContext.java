package pdf.library.core.engine.data;

import app.common.system.base.io.ByteArrayStream;
import app.pdf.StreamValue;
import app.pdf.engine.document.source.DocumentSource;
import app.pdf.stream.BaseStream;
import pdf.library.core.exceptions.InvalidFormatException;
import pdf.library.core.internal.system.types.collections.ObjectList;
import pdf.objects.ArrayValue;
import pdf.objects.BooleanValue;
import pdf.objects.DictionaryValue;
import pdf.objects.DoubleValue;
import pdf.objects.ObjectFamily;
import pdf.objects.ObjectRegistrar;
import pdf.objects.NameValue;
import pdf.objects.PdfNull;
import pdf.objects.PdfObject;
import pdf.objects.PdfReference;
import pdf.objects.PdfStringContext;
import pdf.objects.PdfTextString;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A document held in memory: its table of indirect objects, each value kept under its object
 * number. The objects of the document use it as their context.
 */
public class PdfContext extends geo.layer.model.objects.PdfReaderContext implements ObjectRegistrar
{
	private final TreeMap<Integer, PdfObject> objects = new TreeMap<>();

	private int lastNumber;

	private final geo.layer.engine.fonts.PdfContext fonts = new geo.layer.engine.fonts.PdfContext();

	/**
	 * The objects SyntaxCodec reads back into this document, written spaced ("<< /K [1 2] >>"):
	 * its arrays and dictionaries, and references into it.
	 */
	private final ObjectFamily family = new ObjectFamily(true)
	{
		@Override
		protected ArrayValue array()
		{
			return newArray();
		}

		@Override
		protected DictionaryValue dictionary()
		{
			return new PdfDictionaryImpl(PdfContext.this);
		}

		@Override
		protected PdfObject reference(int number, int generation)
		{
			return new PdfReference(PdfContext.this, number, generation);
		}
	};

	public ObjectFamily getFamily()
	{
		return family;
	}

	/**
	 * An empty array of this document; its items are an ObjectList, as the name trees read them.
	 */
	public ArrayValue newArray()
	{
		ArrayValue array = new ArrayValue(family);
		array.setDelegate(this);
		array.setValue(new ObjectList());
		return array;
	}

	/**
	 * Reserves and returns the next free object number.
	 */
	public int newRef()
	{
		return ++lastNumber;
	}

	public int getNextObjectId()
	{
		return lastNumber + 1;
	}

	/**
	 * The value of object number, or null for a free number.
	 */
	public PdfObject get(int number)
	{
		return objects.get(number);
	}

	public void put(int number, PdfObject value)
	{
		objects.put(number, value);
		lastNumber = Math.max(lastNumber, number);
	}

	/**
	 * Keeps an object in the table under its number, e.g. a page unlinked from the page tree.
	 */
	public void add(IndirectObject object)
	{
		put(object.getObjectId(), (PdfObject) object.getValue());
	}

	/**
	 * Reserves and returns the next free object number.
	 */
	public int nextObjectNumber()
	{
		return newRef();
	}

	/**
	 * Frees the number of the object the reference points to.
	 */
	public void delete(PdfStringContext reference)
	{
		objects.remove(reference.getRef());
	}

	/**
	 * Frees the object's number.
	 */
	public void remove(IndirectObject object)
	{
		objects.remove(object.getObjectId());
	}

	/**
	 * Makes an object of this document from one the tokenizer read; references point into this
	 * document; a stream is read with the decoder of its /Filter.
	 */
	public PdfObject read(app.pdf.core.document.objects.PdfObject parsed)
	{
		switch (parsed.getType())
		{
			case app.pdf.core.document.objects.PdfObject.NULL:
				return new PdfNull();
			case app.pdf.core.document.objects.PdfObject.STRING:
				return new PdfTextString(parsed.getString());
			case app.pdf.core.document.objects.PdfObject.NAME:
				return new NameValue((String) parsed.getValue());
			case app.pdf.core.document.objects.PdfObject.NUMBER:
				return new DoubleValue(((Number) parsed.getValue()).doubleValue());
			case app.pdf.core.document.objects.PdfObject.REFERENCE:
				int[] ref = (int[]) parsed.getValue();
				return new PdfReference(this, ref[0], ref[1]);
			case app.pdf.core.document.objects.PdfObject.ARRAY:
				ArrayValue array = newArray();
				for (Object item : (List<?>) parsed.getValue())
					array.add(read((app.pdf.core.document.objects.PdfObject) item));
				return array;
			case app.pdf.core.document.objects.PdfObject.DICTIONARY:
				PdfDictionaryImpl dictionary = new PdfDictionaryImpl(this);
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) parsed.getValue()).entrySet())
					dictionary.put((String) entry.getKey(), read((app.pdf.core.document.objects.PdfObject) entry.getValue()));
				return dictionary;
			case app.pdf.core.document.objects.PdfObject.BOOLEAN:
				return new BooleanValue((Boolean) parsed.getValue());
			case app.pdf.core.document.objects.PdfObject.STREAM:
				Object[] parts = (Object[]) parsed.getValue();
				app.pdf.DictionaryValue entries = new app.pdf.DictionaryValue();
				entries.setValue(read((app.pdf.core.document.objects.PdfObject) parts[0]).getValue());
				return new StreamValue(new BaseStream(app.pdf.DictionaryValue.decoder(entries.getOrNull("Filter")), entries, new ByteArrayStream((byte[]) parts[1])));
			default:
				throw new InvalidFormatException("Not a document object: " + parsed);
		}
	}

	@Override
	public void update(PdfStringContext object, boolean created)
	{
		object.setChanged(true);
		if (created)
		{
			put(object.getRef(), object.getObject());
		}
	}

	/**
	 * Frees the number of the object the reference names.
	 */
	public void removeObject(PdfStringContext object)
	{
		objects.remove(object.getRef());
	}

	/**
	 * The table of the document's objects: the document holds them itself.
	 */
	public PdfContext getObjects()
	{
		return this;
	}

	/**
	 * The document's font state.
	 */
	public geo.layer.engine.fonts.PdfContext getFontRegistry()
	{
		return fonts;
	}

	/**
	 * The registry of the document's objects: the document holds them itself.
	 */
	public PdfContext getRegistry()
	{
		return this;
	}

	@Override
	public DocumentSource getSource()
	{
		// an in-memory document was read from no source
		return null;
	}

	@Override
	public PdfContext getContext()
	{
		return this;
	}
}
