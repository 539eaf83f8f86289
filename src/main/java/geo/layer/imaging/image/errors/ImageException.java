/*
 * An image exception of this package whose constructor only hands its message to the base.
 */
package geo.layer.imaging.image.errors;

public class ImageException extends geo.layer.imaging.exceptions.ImageException
{
	public ImageException(String message)
	{
		super(message);
	}
}
