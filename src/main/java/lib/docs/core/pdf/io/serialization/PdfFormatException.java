/*
 * Unchecked error for malformed PDF syntax, such as an invalid hex digit.
 */
package lib.docs.core.pdf.io.serialization;

public class PdfFormatException extends RuntimeException
{
	public PdfFormatException(String message)
	{
		super(message);
	}
}
