package geo.layer.core.psd.internal.impl.writing;

/**
 * What the pixel encoder writes: the color mode, the channel count and the bits per sample.
 */
public final class ImageFormat
{
	private final short colorMode;
	private final int channelCount;
	private final short bitDepth;

	public ImageFormat(short colorMode, int channelCount, short bitDepth)
	{
		this.colorMode = colorMode;
		this.channelCount = channelCount;
		this.bitDepth = bitDepth;
	}

	public short getColorMode()
	{
		return colorMode;
	}

	public int getChannelCount()
	{
		return channelCount;
	}

	public short getBitDepth()
	{
		return bitDepth;
	}
}
