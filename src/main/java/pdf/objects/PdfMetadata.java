package pdf.objects;

public interface PdfMetadata extends PdfStream
{
	/**
	 * The stream: its dictionary and data.
	 */
	app.pdf.stream.Stream getStream();
}
