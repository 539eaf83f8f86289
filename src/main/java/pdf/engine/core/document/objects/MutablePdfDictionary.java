package pdf.engine.core.document.objects;

import pdf.objects.DictionaryValue;

/**
 * A dictionary object of a file.
 */
public class MutablePdfDictionary extends DictionaryValue implements PdfObject
{
	public MutablePdfDictionary(PdfFile file)
	{
		super(file);
	}
}
