package pdf.catalog;

import app.pdf.objects.XmpMetadata;
import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;
import pdf.engine.core.document.objects.PdfDocument;
import pdf.engine.core.runtime.content.ContentFactory;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfObject;
import pdf.objects.PdfStream;
import pdf.objects.PdfStringContext;
import pdf.objects.PdfUtils;
import pdf.objects.PdfValue;
import pdf.objects.ReferenceValue;

/**
 * The document catalog seen through its reference (a document's root). The catalog has a
 * dictionary, metadata and contents entries, but no content stream or resources of its own, so
 * the content operations of a page are invalid on it.
 */
public final class CatalogPage extends ReferenceValue implements ContentPage
{
	public CatalogPage(PdfIndirectRef root)
	{
		super(((ReferenceValue) root).getTable(), ((ReferenceValue) root).getNumber(), root.getLevel());
		setDelegate(root.getDelegate());
	}

	private static InvalidOperationException noContent()
	{
		return new InvalidOperationException("The document catalog has no page content.");
	}

	@Override
	public PdfDictionary getPageNode()
	{
		return getObject().asDictionary();
	}

	@Override
	public PdfDocument getContext()
	{
		return (PdfDocument) getPageNode().getContext();
	}

	/**
	 * The Metadata entry when it is a stream, else null.
	 */
	@Override
	public PdfStream getMetadata()
	{
		PdfObject entry = getPageNode().getOrNull("Metadata");
		return entry == null ? null : PdfUtils.unwrap(entry).asStream();
	}

	@Override
	public PdfStringContext getContents()
	{
		PdfObject entry = getPageNode().getEntry("Contents");
		return entry == null ? null : entry.getIndirectRef();
	}

	@Override
	public void addResource(PdfValue resources)
	{
		throw noContent();
	}

	@Override
	public void writeStream(XmpMetadata contents, boolean flush)
	{
		throw noContent();
	}

	@Override
	public XmpMetadata getContentStream()
	{
		throw noContent();
	}

	@Override
	public PdfEncryptable getResources()
	{
		throw noContent();
	}

	@Override
	public ContentFactory getFactory()
	{
		throw noContent();
	}

	@Override
	public void compress()
	{
		throw noContent();
	}

	@Override
	public void setContents(byte[] buffer, boolean compress)
	{
		throw noContent();
	}

	@Override
	public PdfEncryptable getStream(boolean compress)
	{
		throw noContent();
	}
}
