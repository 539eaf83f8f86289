/*
 * Unchecked error for an unread font program format or for a font name with no usable font.
 */
package pdf.engine.core.errors;

public class FontLoadException extends RuntimeException
{
	public FontLoadException(String message)
	{
		super(message);
	}
}
