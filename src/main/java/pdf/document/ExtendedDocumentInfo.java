package pdf.document;

import pdf.objects.PdfDictionary;

/**
 * The Info entries, with the producer as well.
 */
public class ExtendedDocumentInfo extends DocumentInfo
{
	public ExtendedDocumentInfo(PdfDictionary info)
	{
		super(info);
	}

	public void setProducer(String producer)
	{
		setText("Producer", producer);
	}
}
