package pdf.objects;

public interface PdfMetadata extends PdfStream, lib.doc.engine.pdf.objects.PdfContentObject, geo.layer.model.objects.PdfStream
{
	/**
	 * The stream: its dictionary and data.
	 */
	app.pdf.stream.Stream getStream();
}
