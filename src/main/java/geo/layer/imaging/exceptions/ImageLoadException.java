/*
 * An unchecked ImageException whose two constructors take a message alone or a message and a
 * cause.
 */
package geo.layer.imaging.exceptions;

public class ImageLoadException extends ImageException
{
	public ImageLoadException(String message)
	{
		super(message);
	}

	public ImageLoadException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
