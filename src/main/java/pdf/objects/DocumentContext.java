package pdf.objects;

import lib.docs.core.common.security.SecurityHandler;

public class DocumentContext extends app.pdf.engine.common.context.PdfReaderContext
{
	// A document is not encrypted until its reader sets the handler of its encryption dictionary.
	private SecurityHandler securityHandler = new SecurityHandler(null);

	public SecurityHandler getSecurityHandler()
	{
		return securityHandler;
	}

	public void setSecurityHandler(SecurityHandler securityHandler)
	{
		this.securityHandler = securityHandler;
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
