package pdf.engine.core.document.objects;

/**
 * An object of a document that knows the document and its object table.
 */
public interface PdfContext extends pdf.objects.PdfObject
{
	PdfDocument getContext();

	pdf.library.core.engine.data.PdfContext getObjectStore();
}
