/*
 * An unchecked ImageException with a message only; it has no constructor for a cause.
 */
package geo.layer.imaging.exceptions;

public class ImageOperationException extends ImageException
{
	public ImageOperationException(String message)
	{
		super(message);
	}
}
