package pdf.engine.core.model.objects;

import pdf.objects.PdfDictionary;

/**
 * A stream written by the font model, as an embedded font file: its dictionary with its data.
 */
public interface PdfStream extends PdfDictionary
{
	Content getStreamContent();

	interface Content
	{
		/**
		 * The stream's dictionary, which carries the data.
		 */
		PdfDictionary getStream();

		byte[] getData();
	}
}
