package geo.layer.imaging.exceptions;

public class TooLargeException extends RuntimeException
{
	/**
	 * An unchecked error with a message only, outside the ImageException hierarchy.
	 */
	public TooLargeException(String message)
	{
		super(message);
	}
}
