package pdf.catalog;

import pdf.library.core.engine.data.PdfContext;
import pdf.objects.PdfDictionary;

/**
 * The catalog's name dictionary (the root of its name trees).
 */
public class PdfEncryptable extends PdfNameDictionary
{
	public PdfEncryptable(PdfDictionary dictionary)
	{
		super(dictionary);
	}

	public PdfEncryptable(PdfContext document)
	{
		super(document);
	}
}
