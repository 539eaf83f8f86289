package pdf.parsing.state;

import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import pdf.objects.PdfNumber;
import pdf.objects.PdfObject;

/**
 * The encoder state an object reports through PdfObject.getEncryptor.
 */
public interface ParseState extends parse.state.Encoder
{
	default void read(ReadSource source, PdfObject[] objs)
	{
		encodeFrom(source, objs);
	}

	/**
	 * Writes o and reports in offset[0] where it starts.
	 */
	default void write(Output output, PdfObject o, long[] offset)
	{
		encode(output, o, offset);
	}

	default void writeNumber(Output output, PdfNumber number)
	{
		encodeFinal(output, number);
	}

	/**
	 * Records where the object starts, then writes it as encodeFinal does.
	 */
	@Override
	default void encode(app.tokenizer.Output target, pdf.objects.PdfObject src, long[] offsets)
	{
		offsets[0] = target.getPosition();
		encodeFinal(target, src);
	}
}
