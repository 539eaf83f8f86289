package pdf.library.core.engine.data;

import pdf.objects.DictionaryValue;
import pdf.objects.PdfDictionary;

/**
 * A PDF dictionary of an in-memory document. Entries are returned as stored, so an indirect entry
 * comes back as its reference.
 */
public class PdfDictionaryImpl extends DictionaryValue
{
	private final PdfContext document;

	public PdfDictionaryImpl(PdfContext document)
	{
		super(document.getFamily());
		this.document = document;
		setDelegate(document);
	}

	/**
	 * A view over the same entries as the dictionary, in its document.
	 */
	public PdfDictionaryImpl(PdfDictionary dictionary)
	{
		this((PdfContext) ((pdf.objects.PdfContext) dictionary).getDelegate());
		setValue(dictionary.getValue());
	}

	public PdfContext getRegistrar()
	{
		return document;
	}
}
