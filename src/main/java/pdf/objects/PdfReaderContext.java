package pdf.objects;

/**
 * Per-reader state of a parse context.
 */
public class PdfReaderContext extends DocumentContext
{
}
