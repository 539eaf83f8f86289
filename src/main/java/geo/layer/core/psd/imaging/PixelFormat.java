package geo.layer.core.psd.imaging;

/**
 * The pixel format of a PSD image: every channel's samples of one pixel together.
 */
public class PixelFormat extends geo.layer.core.runtime.drawing.PixelFormat
{
	public PixelFormat(int bitsPerPixel)
	{
		super(bitsPerPixel);
	}
}
