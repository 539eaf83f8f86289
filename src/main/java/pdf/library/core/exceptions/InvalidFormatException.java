/*
 * An unchecked exception that PdfContext.read throws when a parsed object has an unknown type.
 */
package pdf.library.core.exceptions;

public class InvalidFormatException extends RuntimeException
{
	public InvalidFormatException()
	{
		super();
	}

	public InvalidFormatException(String message)
	{
		super(message);
	}
}
