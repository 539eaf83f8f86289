package pdf.objects;

public interface PdfName extends PdfObject, PdfContext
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
