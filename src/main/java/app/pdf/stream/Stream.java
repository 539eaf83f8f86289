/*
 * Contract for a disposable PDF stream set up with a decoder, parameter dictionary and raw bytes,
 * then read as raw or decoded data.
 */
package app.pdf.stream;

import app.common.filters.StreamDecoder;
import app.common.system.base.Disposable;
import app.common.system.base.io.AbstractByteStream;
import app.pdf.PdfDictionary;

public interface Stream extends Disposable
{
	void initialize(StreamDecoder decoder, PdfDictionary parameters, AbstractByteStream originalData);
	AbstractByteStream getDecodedData();

	PdfDictionary getDictionary();
	AbstractByteStream getRawData();
	long getRawLength();
}
