package geo.layer.core.runtime.drawing;

/**
 * The layout of one pixel in raw data.
 */
public class PixelFormat
{
	private static final PixelFormat ARGB32 = new PixelFormat(32);
	/** Red, green and blue in four bytes, the fourth byte unused. */
	private static final PixelFormat RGB32 = new PixelFormat(32);

	private final int bitsPerPixel;

	protected PixelFormat(int bitsPerPixel)
	{
		this.bitsPerPixel = bitsPerPixel;
	}

	public static PixelFormat defaultInstance()
	{
		return ARGB32;
	}

	public static PixelFormat rgbInstance()
	{
		return RGB32;
	}

	public int getBitsPerPixel()
	{
		return bitsPerPixel;
	}
}
