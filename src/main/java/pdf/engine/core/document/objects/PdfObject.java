package pdf.engine.core.document.objects;

/**
 * An object of the engine document: a member of the pdf.objects family.
 */
public interface PdfObject extends pdf.objects.PdfObject
{
}
