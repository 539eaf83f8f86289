package pdf.document;

/**
 * The namespaces document a PDF/A extension provider hands out.
 */
public class PdfDocument
{
}
