/*
 * An unchecked ImageException whose only constructor needs a message and a cause.
 */
package geo.layer.imaging.exceptions;

public class ImageSaveException extends ImageException
{
	public ImageSaveException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
