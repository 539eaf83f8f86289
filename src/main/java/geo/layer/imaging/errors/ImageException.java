/*
 * An unchecked image error in the errors package, with or without a cause, both passed to its
 * base.
 */
package geo.layer.imaging.errors;

public class ImageException extends geo.layer.imaging.exceptions.ImageException
{
	public ImageException(String message)
	{
		super(message);
	}

	public ImageException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
