/*
 * An unchecked error with a message only; it is not an ImageException.
 */
package geo.layer.imaging.exceptions;

public class ImagingException extends RuntimeException
{
	public ImagingException(String message)
	{
		super(message);
	}
}
