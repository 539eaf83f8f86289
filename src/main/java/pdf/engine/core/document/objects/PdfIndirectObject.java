package pdf.engine.core.document.objects;

/**
 * An object stored under an object number in its file's cross-reference table. Inside other
 * objects it is written as a reference "n g R", in the file body as "n g obj ... endobj".
 */
public interface PdfIndirectObject extends pdf.objects.PdfObject
{
	int getObjectNumber();

	int getGeneration();

	/**
	 * The object it stands for.
	 */
	pdf.objects.PdfObject getObject();
}
