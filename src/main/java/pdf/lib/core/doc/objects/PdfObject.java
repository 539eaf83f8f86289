package pdf.lib.core.doc.objects;

/**
 * An object read from a source.
 */
public abstract class PdfObject
{
}
