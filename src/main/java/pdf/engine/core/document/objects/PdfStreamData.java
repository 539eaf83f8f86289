package pdf.engine.core.document.objects;

import pdf.engine.core.common.system.lang.io.AbstractByteStream;

/**
 * The data of a stream object.
 */
public interface PdfStreamData
{
	/**
	 * The data with its filters undone.
	 */
	AbstractByteStream getDecodedStream();
}
