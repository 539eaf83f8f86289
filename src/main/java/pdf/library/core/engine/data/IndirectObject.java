package pdf.library.core.engine.data;

/**
 * An indirect object, known by its object number and generation.
 */
public interface IndirectObject extends pdf.objects.PdfObject
{
	int getObjectId();

	int getGenerationNumber();
}
