package geo.layer.imaging.internal.core.state;

/**
 * Pixels of a region as they were before a change, row-major.
 */
public class PixelSnapshot
{
	private final int[] pixels;

	public PixelSnapshot(int[] pixels)
	{
		this.pixels = pixels;
	}

	public int[] getPixels()
	{
		return pixels;
	}
}
