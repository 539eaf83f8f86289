package pdf.engine.core.common.adapters;

import pdf.document.PdfReaderContext;

/**
 * The adapter a document facade makes of itself once it is registered.
 */
public class DocumentAdapter
{
	private final PdfReaderContext document;

	public DocumentAdapter(PdfReaderContext document)
	{
		this.document = document;
	}
}
