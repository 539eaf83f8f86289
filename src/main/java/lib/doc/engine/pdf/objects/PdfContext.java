package lib.doc.engine.pdf.objects;

/**
 * The document context that page content is read in.
 */
public interface PdfContext extends pdf.objects.PdfContext
{
}
