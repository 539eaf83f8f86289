package pdfcore.encoding;

import app.common.filters.StreamDecoder;

/**
 * How a stream's data is stored: the data as given, with no Filter entry.
 */
public class StreamEncoding
{
	/**
	 * The decoder of data stored this way.
	 */
	public StreamDecoder newDecoder()
	{
		return new StreamDecoder();
	}
}
