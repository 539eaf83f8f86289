package geo.layer.imaging.internal.core.processing;

/**
 * Told about each single pixel set on an image, before it is written.
 */
public interface PixelListener
{
	void onPixelChanged(int x, int y, int argb);
}
