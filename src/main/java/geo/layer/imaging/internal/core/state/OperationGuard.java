package geo.layer.imaging.internal.core.state;

import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.imaging.exceptions.ImageOperationException;

/**
 * Refuses an operation (by its number, given in the message) the image cannot take now.
 */
public final class OperationGuard
{
	private OperationGuard()
	{
	}

	/**
	 * A disabled image takes no operation.
	 */
	public static void checkMode(RasterImage image, int operation)
	{
		if (!image.isEnabled()) {
			throw new ImageOperationException("Operation " + operation + " is not allowed: the image is disabled.");
		}
	}

	/**
	 * The image's pixels must be available at once.
	 */
	public static void checkState(RasterImage image, int operation)
	{
		if (!image.isReady()) {
			throw new ImageOperationException("Operation " + operation + " is not allowed: the image data is not ready.");
		}
	}
}
