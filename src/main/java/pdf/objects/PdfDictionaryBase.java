package pdf.objects;

import pdf.parsing.state.ParseState;
import pdf.library.core.engine.data.IndirectObject;
import system.runtime.lang.io.AbstractByteStream;
import app.pdf.engine.document.source.DocumentSource;
import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;
import lib.docs.core.common.model.ObjectTable;
import pdf.catalog.PdfEncryptable;
import pdf.engine.core.runtime.content.ContentFactory;
import pdf.library.core.engine.data.PdfDictionaryImpl;

/**
 * An indirect object of an in-memory document: its number and generation, with its value held by
 * the document under that number. It answers the type checks and casts of its value, and is
 * written as a reference to itself.
 */
public class PdfDictionaryBase implements pdf.engine.core.document.objects.PdfContext, IndirectObject
{
	private final pdf.library.core.engine.data.PdfContext document;

	private final int number;

	private final int generation;

	private PdfIndirectRef parent;

	private PdfObject unnumbered;

	private boolean changed;

	/**
	 * The owner is the document object this one is made for, or the reference it is read through;
	 * either leads to the document.
	 */
	public PdfDictionaryBase(PdfObject owner, int number, int generation)
	{
		this.document = owner instanceof pdf.engine.core.document.objects.PdfContext
			? ((pdf.engine.core.document.objects.PdfContext) owner).getObjectStore()
			: (pdf.library.core.engine.data.PdfContext) ((PdfStringContext) owner).getRegistrar();
		this.number = number;
		this.generation = generation;
	}

	/**
	 * An object of the document; number 0 is never a document object, so such an object holds
	 * its value itself.
	 */
	public PdfDictionaryBase(pdf.library.core.engine.data.PdfContext document, int number, int generation)
	{
		this.document = document;
		this.number = number;
		this.generation = generation;
	}

	/**
	 * The object number and generation of the context's object, now a dictionary of the entries.
	 */
	public PdfDictionaryBase(ObjectContext context, int number, int generation, DictionaryData entries)
	{
		this(context, number, generation);
		PdfDictionaryImpl dictionary = new PdfDictionaryImpl(document);
		dictionary.setValue(entries);
		setValue(dictionary);
	}

	@Override
	public pdf.library.core.engine.data.PdfContext getContext()
	{
		return document;
	}

	@Override
	public pdf.library.core.engine.data.PdfContext getObjectStore()
	{
		return document;
	}

	public pdf.library.core.engine.data.PdfContext getRegistrar()
	{
		return document;
	}

	public pdf.library.core.engine.data.PdfContext getObjectTable()
	{
		return document;
	}

	public DocumentSource getSource()
	{
		return document.getSource();
	}

	public int getRef()
	{
		return number;
	}

	public int getIndex()
	{
		return generation;
	}

	public int getLevel()
	{
		return generation;
	}

	public PdfObject getObject()
	{
		return value();
	}

	public int getOffset()
	{
		return getIndirectRef().getOffset();
	}

	public ObjectTable getTable()
	{
		return getIndirectRef().getTable();
	}

	/**
	 * A free number holds no object.
	 */
	public boolean isClosed()
	{
		return value() == null;
	}

	public void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	// A dictionary object has no page content of its own.

	public PdfEncryptable getResources()
	{
		throw noContent();
	}

	public ContentFactory getFactory()
	{
		throw noContent();
	}

	public PdfEncryptable getStream(boolean compress)
	{
		throw noContent();
	}

	private InvalidOperationException noContent()
	{
		return new InvalidOperationException("Object " + number + " has no page content.");
	}

	@Override
	public int getObjectId()
	{
		return number;
	}

	@Override
	public int getGenerationNumber()
	{
		return generation;
	}

	@Override
	public Object getValue()
	{
		return value();
	}

	@Override
	public void setValue(Object value)
	{
		if (number == 0)
			unnumbered = (PdfObject) value;
		else
			document.put(number, (PdfObject) value);
	}

	private PdfObject value()
	{
		return number == 0 ? unnumbered : document.get(number);
	}

	@Override
	public PdfIndirectRef getIndirectRef()
	{
		return new PdfReference(document, number, generation);
	}

	@Override
	public boolean isStreamLike()
	{
		return true;
	}

	/**
	 * An indirect object resolves to its value.
	 */
	@Override
	public PdfObject resolve()
	{
		return value();
	}

	@Override
	public ParseState getEncryptor()
	{
		return getIndirectRef().getEncryptor();
	}

	@Override
	public AbstractByteStream toByteStream()
	{
		return getIndirectRef().toByteStream();
	}

	@Override
	public PdfStringContext getParent()
	{
		return parent;
	}

	@Override
	public void setParentRef(PdfIndirectRef parent)
	{
		this.parent = parent;
	}

	@Override
	public PdfArray toArray()
	{
		return value().toArray();
	}

	@Override
	public boolean isSimple()
	{
		return value().isSimple();
	}

	@Override
	public boolean isCompound()
	{
		return value().isCompound();
	}

	@Override
	public PdfBoolean asBoolean()
	{
		return value().asBoolean();
	}

	@Override
	public PdfName asName()
	{
		return value().asName();
	}

	@Override
	public boolean isNumber()
	{
		return value().isNumber();
	}

	@Override
	public boolean isDictionary()
	{
		return value().isDictionary();
	}

	@Override
	public PdfMetadata asMetadata()
	{
		return value().asMetadata();
	}

	@Override
	public PdfStream asStream()
	{
		return value().asStream();
	}

	@Override
	public boolean isString()
	{
		return value().isString();
	}

	@Override
	public PdfString asString()
	{
		return value().asString();
	}

	@Override
	public boolean isReference()
	{
		return value().isReference();
	}

	@Override
	public PdfDictionary asDictionary()
	{
		return value().asDictionary();
	}

	@Override
	public boolean isIndirect()
	{
		return value().isIndirect();
	}

	@Override
	public boolean isArray()
	{
		return value().isArray();
	}

	@Override
	public PdfText asText()
	{
		return value().asText();
	}

	@Override
	public PdfNumber asNumber()
	{
		return value().asNumber();
	}

	@Override
	public boolean isNull()
	{
		return value().isNull();
	}
}
