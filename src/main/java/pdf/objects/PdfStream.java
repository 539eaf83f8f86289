package pdf.objects;

import pdfcore.system.io.StreamHandle;

public interface PdfStream extends PdfObject
{
	/**
	 * A handle on the data of this stream object.
	 */
	default StreamHandle getHandle()
	{
		return new StreamHandle(asMetadata());
	}

	/**
	 * Sets an entry of the stream's dictionary.
	 */
	default void setEntry(String key, PdfObject value)
	{
		asDictionary().put(key, value);
	}
}
