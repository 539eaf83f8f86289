package app.pdf;

import app.pdf.engine.document.source.DocumentSource;
import pdf.objects.DocumentContext;
import pdf.objects.PdfContext;

/**
 * The context an array or dictionary reports: its delegate's, typed both as the document context
 * that BasePdfObject answers and as the PdfContext that containers answer.
 */
final class ObjectContext extends DocumentContext implements PdfContext
{
	private final PdfContext delegate;

	ObjectContext(PdfContext delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public DocumentSource getSource()
	{
		return delegate.getSource();
	}

	@Override
	public DocumentContext getContext()
	{
		return delegate.getContext();
	}

	@Override
	public PdfContext getDelegate()
	{
		return delegate;
	}
}
