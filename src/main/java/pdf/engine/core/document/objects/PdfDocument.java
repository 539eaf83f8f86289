package pdf.engine.core.document.objects;

import app.pdf.engine.document.source.DocumentSource;
import pdf.objects.DocumentContext;
import pdf.objects.PdfContext;

/**
 * The reader context of a document's objects.
 */
public class PdfDocument extends pdf.objects.PdfReaderContext implements PdfContext
{
	/**
	 * A document built in memory was read from no source.
	 */
	@Override
	public DocumentSource getSource()
	{
		return null;
	}

	@Override
	public DocumentContext getContext()
	{
		return this;
	}
}
