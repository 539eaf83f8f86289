package geo.layer.imaging.internal.core.codec;

import geo.layer.imaging.formats.ImageFormat;

/**
 * What a decoder is told about its pixel data: the file's info header, the compression code
 * (0: plain rows) and whether the pixels carry alpha.
 */
public class ImageHeader
{
	private final ImageFormat header;
	private final int offset;
	private final boolean alpha;

	public ImageHeader(ImageFormat header, int offset, boolean alpha)
	{
		this.header = header;
		this.offset = offset;
		this.alpha = alpha;
	}

	public ImageFormat getHeader()
	{
		return header;
	}

	public int getOffset()
	{
		return offset;
	}

	public boolean hasAlpha()
	{
		return alpha;
	}
}
