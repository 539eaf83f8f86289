package pdf.engine.core.document.objects;

public interface PdfMetadata
{
	/**
	 * The decoded bytes of the metadata stream.
	 */
	geo.layer.engine.core.common.io.ByteArrayStream getStream();
}
