package pdf.objects;

import app.pdf.engine.document.source.DocumentSource;

/**
 * The context an object hands out: it reads from the object's source and forwards the document
 * members to the object's delegate.
 */
final class ObjectScope extends pdf.library.core.engine.data.PdfReaderContext
{
	private final PdfContext owner;

	ObjectScope(PdfContext owner)
	{
		this.owner = owner;
	}

	@Override
	public DocumentSource getSource()
	{
		return owner.getSource();
	}

	@Override
	public DocumentContext getContext()
	{
		return this;
	}

	@Override
	public PdfContext getDelegate()
	{
		return owner.getDelegate();
	}
}
