package pdf.engine.core.document.objects;

/**
 * The reader context of a document's objects.
 */
public class PdfDocument extends pdf.objects.PdfReaderContext
{
}
