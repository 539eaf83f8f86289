package pdf.objects;

import lib.docs.core.common.security.SecurityHandler;

public class DocumentContext extends app.pdf.engine.common.context.PdfReaderContext
{
	// The handler of an unencrypted document: no encryption settings.
	private final SecurityHandler securityHandler = new SecurityHandler(null);

	public SecurityHandler getSecurityHandler()
	{
		return securityHandler;
	}

	private final lib.doc.engine.pdf.document.PdfReaderContext readerContext = new lib.doc.engine.pdf.document.PdfReaderContext();

	/**
	 * The reader state kept for this document: the results built from its objects.
	 */
	public lib.doc.engine.pdf.document.PdfReaderContext getReaderContext()
	{
		return readerContext;
	}
}
