package platform.factory;

import app.pdf.engine.common.factory.ObjectTable;
import app.tokenizer.CharStreamParser;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import pdf.catalog.CatalogPage;
import pdf.catalog.ContentPage;
import pdf.catalog.PageTree;
import pdf.document2.DocumentState;
import pdf.document2.DocumentView;
import pdf.document2.PdfDocumentImpl;
import pdf.document2.PdfWriteStrategy;
import pdf.document2.PdfWriter;
import pdf.document2.writing.DocumentWriter;
import pdf.objects.ArrayValue;
import pdf.objects.DictionaryValue;
import pdf.objects.DoubleValue;
import pdf.objects.HeaderValue;
import pdf.objects.NameValue;
import pdf.objects.PdfContext;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfReaderContext;
import pdf.objects.PdfVersioned;
import pdf.objects.XrefSection;
import platform.cache.ObjectCache;
import platform.lang.system.io.AbstractByteStream;

/**
 * Makes the parts of a document (document2 generation) and its writers.
 */
public final class ObjectFactory
{
	private ObjectFactory()
	{
	}

	/**
	 * A new document of version 1.version over the stream.
	 */
	public static DocumentState createDocument(AbstractByteStream source, int version)
	{
		return new PdfDocumentImpl(source, version);
	}

	public static PdfWriteStrategy createWriter(AbstractByteStream dest, DocumentView structure)
	{
		return new PdfWriter(dest, structure);
	}

	public static DocumentWriter createSerializer(DocumentView structure)
	{
		return new DocumentWriter();
	}

	/**
	 * Closing the output leaves the stream open: it may be the document's own source.
	 */
	public static Output createOutput(AbstractByteStream dest)
	{
		return ObjectTable.newOutputLeavingOpen(dest);
	}

	/**
	 * A tokenizer over the bytes the source holds now.
	 */
	public static ReadSource createReader(AbstractByteStream source, boolean closeStream)
	{
		return new CharStreamParser(new app.pdf.core.runtime.base.lang.io.AbstractByteStream(source.toByteArray()), 1, closeStream);
	}

	public static PdfReaderContext createContext()
	{
		return new PdfReaderContext();
	}

	/**
	 * The objects of a new document are made in memory, so the cache reads none from the reader.
	 */
	public static ObjectCache createCache(PdfContext owner, ReadSource reader)
	{
		return new ObjectCache(owner);
	}

	/**
	 * The header from its text without the percent sign, e.g. "PDF-1.4".
	 */
	public static PdfVersioned createHeader(String text)
	{
		return new HeaderValue(text);
	}

	public static PdfDictionary createTrailer(PdfContext owner)
	{
		DictionaryValue trailer = new DictionaryValue();
		trailer.setDelegate(owner);
		return trailer;
	}

	public static XrefSection createXrefSection(PdfContext owner, PdfDictionary trailer)
	{
		return new XrefSection(owner, trailer);
	}

	/**
	 * Sets the header version from text such as "1.4".
	 */
	public static void setVersion(DocumentView document, String version)
	{
		document.getHeader().setVersion(Double.parseDouble(version));
	}

	/**
	 * Gives a new document its catalog (object 1) and an empty page tree (object 2), and points
	 * the trailer's Root at the catalog.
	 */
	public static void initialize(DocumentState document)
	{
		DictionaryValue catalog = new DictionaryValue();
		catalog.put("Type", new NameValue("Catalog"));
		DictionaryValue pages = new DictionaryValue();
		pages.put("Type", new NameValue("Pages"));
		pages.put("Kids", new ArrayValue());
		pages.put("Count", new DoubleValue(0));
		PdfIndirectRef root = document.getCache().add(catalog);
		catalog.put("Pages", document.getCache().add(pages));
		document.getTrailer().putEntry("Root", root);
	}

	public static ContentPage createContentPage(PdfIndirectRef root)
	{
		return new CatalogPage(root);
	}

	public static PageTree createPageTree(PdfIndirectRef node)
	{
		return new PageTree(node);
	}
}
