package geo.layer.model.objects;

/**
 * A stream object, as a font file.
 */
public interface PdfStream
{
	/**
	 * The decoded data.
	 */
	byte[] getContent();

	/**
	 * The entry of the stream's dictionary, null when absent.
	 */
	pdf.engine.core.model.objects.PdfObject getOrNull(String key);
}
