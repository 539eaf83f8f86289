/*
 * Gives this package an ImageOperationException that only passes its message upward.
 */
package geo.layer.core.imaging.errors;

public class ImageOperationException extends geo.layer.imaging.exceptions.ImageOperationException
{
	public ImageOperationException(String message)
	{
		super(message);
	}
}
