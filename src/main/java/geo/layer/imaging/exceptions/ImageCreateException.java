/*
 * An unchecked ImageException that always takes both a message and a cause.
 */
package geo.layer.imaging.exceptions;

public class ImageCreateException extends ImageException
{
	public ImageCreateException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
