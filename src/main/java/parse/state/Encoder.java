package parse.state;

import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import pdf.objects.PdfObject;

/**
 * Writes PDF objects to an output and reads them back from a source.
 */
public interface Encoder
{
	void encode(Output target, PdfObject src, long[] offsets);

	void encodeFinal(Output target, PdfObject src);

	/**
	 * Reads an object into targetPtr[0].
	 */
	void encodeFrom(ReadSource source, PdfObject[] targetPtr);
}
