package geo.layer.imaging.core.raster;

/**
 * A layer of a layered raster image: its bounds within the image and the file version of the
 * data it was read from.
 */
public interface Layer
{
	Rectangle getBounds();

	int getReaderVersion();

	/**
	 * What tells two layers of equal name and content apart: their bounds.
	 */
	default Rectangle getIdentity()
	{
		return getBounds();
	}
}
