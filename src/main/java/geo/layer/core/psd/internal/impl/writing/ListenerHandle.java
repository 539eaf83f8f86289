package geo.layer.core.psd.internal.impl.writing;

import geo.layer.core.psd.internal.impl.channels.ChannelDecoder;

/**
 * The pixel source of the merged image data: the decoded planes in channel order, the first
 * ones the colors and the one after them, when the file has it, the alpha.
 */
public final class ListenerHandle extends ChannelDecoder
{
	private final int width;
	private final short colorMode;
	private final short bitDepth;
	private final byte[][] planes;

	public ListenerHandle(int width, short colorMode, short bitDepth, byte[][] planes)
	{
		this.width = width;
		this.colorMode = colorMode;
		this.bitDepth = bitDepth;
		this.planes = planes;
	}

	@Override
	protected int getWidth()
	{
		return width;
	}

	@Override
	protected short getColorMode()
	{
		return colorMode;
	}

	@Override
	protected short getBitDepth()
	{
		return bitDepth;
	}

	@Override
	protected byte[] getPlane(int channelId)
	{
		int colors = colorMode == 4 ? 4 : colorMode == 3 ? 3 : 1;
		int index = channelId == -1 ? colors : channelId;
		return index < planes.length ? planes[index] : null;
	}
}
