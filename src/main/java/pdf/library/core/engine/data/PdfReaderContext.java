package pdf.library.core.engine.data;

/**
 * A document reader context that is also a parse context.
 */
public abstract class PdfReaderContext extends pdf.engine.core.document.objects.PdfDocument implements pdf.objects.PdfContext
{
}
