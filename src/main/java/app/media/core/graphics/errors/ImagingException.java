/*
 * Subclass of the library ImagingException that takes a message only.
 */
package app.media.core.graphics.errors;

public class ImagingException extends geo.layer.imaging.exceptions.ImagingException
{
	public ImagingException(String message)
	{
		super(message);
	}
}
