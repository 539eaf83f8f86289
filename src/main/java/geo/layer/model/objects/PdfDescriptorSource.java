package geo.layer.model.objects;

/**
 * An indirect object of a document that a font descriptor can be read from.
 */
public interface PdfDescriptorSource extends pdf.objects.PdfObject
{
	PdfReaderContext getContext();

	pdf.library.core.engine.data.PdfContext getDocument();

	int getObjectRef();

	pdf.objects.PdfDictionary getDictionary();

	/**
	 * The FontFamily entry, null when absent.
	 */
	pdf.objects.PdfObject getFontFamily();

	String getFontFamilyName();
}
