/*
 * Marks text objects; it adds nothing to PdfObject.
 */
package pdf.objects;

public interface PdfText extends PdfObject
{
}
