package geo.layer.imaging.formats;

/**
 * The info header of a bitmap file; headerSize is its size in bytes as the file gives it (40 for
 * the plain one).
 */
public class ImageFormat
{
	private final int headerSize;

	public ImageFormat(int headerSize)
	{
		this.headerSize = headerSize;
	}

	public int headerSize()
	{
		return headerSize;
	}
}
