package geo.layer.imaging.core.internal.system.handlers;

import geo.layer.core.imaging.layers.ChannelInformation;
import geo.layer.core.imaging.layers.PsdLayer;
import geo.layer.core.psd.image.PsdImage;
import geo.layer.core.psd.internal.impl.channels.ChannelDecoder;
import geo.layer.imaging.core.internal.system.headers.FileHeader;
import geo.layer.imaging.core.raster.ColorPalette;

/**
 * The pixel source of a layer: its channels as they are when the pixels are asked for, in the
 * color mode and bit depth of the image holding the layer (RGB, 8 bits, while it has none).
 */
public final class LayerDataHandler extends ChannelDecoder
{
	private final PsdLayer layer;

	public LayerDataHandler(PsdLayer layer, ColorPalette palette, FileHeader header)
	{
		this.layer = layer;
	}

	private PsdImage getImage()
	{
		return layer.getContainer() instanceof PsdImage ? (PsdImage) layer.getContainer() : null;
	}

	@Override
	protected int getWidth()
	{
		return layer.getWidth();
	}

	@Override
	protected short getColorMode()
	{
		return getImage() == null ? 3 : getImage().getColorMode();
	}

	@Override
	protected short getBitDepth()
	{
		return getImage() == null ? 8 : getImage().getHeader().getBitDepth();
	}

	@Override
	protected byte[] getPlane(int channelId)
	{
		if (layer.getChannels() != null)
		{
			for (ChannelInformation channel : layer.getChannels())
			{
				if (channel.getChannelId() == channelId)
				{
					return channel.getData();
				}
			}
		}
		return null;
	}
}
