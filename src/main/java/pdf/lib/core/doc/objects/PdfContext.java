package pdf.lib.core.doc.objects;

/**
 * Context handed to a source while it reads an object.
 */
public class PdfContext
{
}
