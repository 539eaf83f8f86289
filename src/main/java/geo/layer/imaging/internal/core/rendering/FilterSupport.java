package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.RasterImage;

public final class FilterSupport
{
	private FilterSupport()
	{
	}

	/**
	 * Pixels written to an image with a palette are filtered onto it.
	 */
	public static boolean isSupported(RasterImage image)
	{
		return image.getColorTable() != null;
	}
}
