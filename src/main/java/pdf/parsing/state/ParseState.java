package pdf.parsing.state;

/**
 * The encoder state an object reports through PdfObject.getEncryptor.
 */
public interface ParseState extends parse.state.Encoder
{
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
