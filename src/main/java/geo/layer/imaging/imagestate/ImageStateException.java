/*
 * An ImageException whose constructor only passes its message on.
 */
package geo.layer.imaging.imagestate;

import geo.layer.imaging.exceptions.ImageException;

public class ImageStateException extends ImageException
{
	public ImageStateException(String message)
	{
		super(message);
	}
}
