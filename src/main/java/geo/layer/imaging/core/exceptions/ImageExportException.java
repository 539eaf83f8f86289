/*
 * An unchecked ImageException for a failed export, carrying only a message.
 */
package geo.layer.imaging.core.exceptions;

import geo.layer.imaging.exceptions.ImageException;

public class ImageExportException extends ImageException
{
	public ImageExportException(String message)
	{
		super(message);
	}
}
