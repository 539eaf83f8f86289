/*
 * An unchecked ImageException that carries only a message, no cause.
 */
package geo.layer.imaging.exceptions;

public class ImageDataException extends ImageException
{
	public ImageDataException(String message)
	{
		super(message);
	}
}
