/*
 * The unchecked base of the other image exceptions here, with or without a cause.
 */
package geo.layer.imaging.exceptions;

public class ImageException extends RuntimeException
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
