package pdf.parsing.state;

/**
 * The encoder state an object reports through PdfObject.getEncryptor.
 */
public interface ParseState extends parse.state.Encoder
{
}
