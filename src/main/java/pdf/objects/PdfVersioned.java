/*
 * Adds a numeric version value that can be read and set on a PDF object.
 */
package pdf.objects;

public interface PdfVersioned extends PdfObject{
	void setVersion(double ver);
	double getVersion();
}
