package pdf.objects;

public class DocumentContext extends lib.doc.engine.pdf.document.PdfReaderContext
{
	/**
	 * A document context is its own reader context.
	 */
	public lib.doc.engine.pdf.document.PdfReaderContext getReaderContext()
	{
		return this;
	}
}
