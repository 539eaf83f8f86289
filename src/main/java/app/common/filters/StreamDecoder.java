package app.common.filters;

import app.common.system.base.io.AbstractByteStream;
import app.pdf.PdfDictionary;

/**
 * A stream filter (FlateDecode, ASCIIHexDecode...). This base is the absent filter, type 0: it
 * copies the bytes unchanged. Types 1 to 10 are the standard filters in FilterNames' order, 11 a
 * chain of several.
 */
public class StreamDecoder
{
	public int getFilterType()
	{
		return 0;
	}

	/**
	 * Decodes source from offset to its end and writes the result to target. parameters is the
	 * stream dictionary (DecodeParms are not read).
	 */
	public void decode(AbstractByteStream source, AbstractByteStream target, int offset, PdfDictionary parameters)
	{
		byte[] data = readFrom(source, offset);
		target.write(data, 0, data.length);
	}

	static byte[] readFrom(AbstractByteStream source, int offset)
	{
		source.seek(offset, 0);
		byte[] data = new byte[(int) Math.max(0, source.getLength() - offset)];
		int n = 0;
		while (n < data.length)
			n += source.read(data, n, data.length - n);
		return data;
	}
}
