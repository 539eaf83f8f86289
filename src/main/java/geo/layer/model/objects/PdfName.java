/*
 * A PDF object that also gives its name as a string.
 */
package geo.layer.model.objects;

public interface PdfName extends pdf.objects.PdfObject
{
	String getName();
}
