/*
 * Subclass of the library InvalidFormatException that takes a message. DictionaryValue throws it,
 * for example, for an unsupported stream /Filter.
 */
package app.pdf.core.exceptions;

public class InvalidFormatException extends pdf.library.core.exceptions.InvalidFormatException
{
	public InvalidFormatException(String message)
	{
		super(message);
	}
}
