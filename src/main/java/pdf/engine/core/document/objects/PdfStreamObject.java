package pdf.engine.core.document.objects;

/**
 * A stream object: a dictionary with data.
 */
public interface PdfStreamObject
{
	PdfStreamData getStreamData();
}
