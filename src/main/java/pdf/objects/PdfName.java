/*
 * Gives a name its text through getValue, cast to a String, without the leading slash.
 */
package pdf.objects;

public interface PdfName extends PdfObject, PdfContext, lib.doc.engine.pdf.objects.PdfName, geo.layer.model.objects.PdfName, pdf.engine.core.model.objects.PdfName
{
	/**
	 * The name without its slash.
	 */
	@Override
	default String getName()
	{
		return (String) getValue();
	}
}
