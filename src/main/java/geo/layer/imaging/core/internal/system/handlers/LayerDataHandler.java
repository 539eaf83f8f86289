package geo.layer.imaging.core.internal.system.handlers;

import geo.layer.core.imaging.layers.ChannelInformation;
import geo.layer.core.imaging.layers.PsdLayer;
import geo.layer.core.psd.image.PsdImage;
import geo.layer.core.psd.internal.impl.channels.ChannelDecoder;
import geo.layer.core.psd.internal.impl.writing.LayerEncoding;
import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.core.internal.system.headers.FileHeader;
import geo.layer.imaging.core.raster.ColorPalette;

/**
 * The pixel source of a layer: its channels as they are when the pixels are asked for, in the
 * color mode and bit depth of the image holding the layer (RGB, 8 bits, while it has none).
 * Pixels written to the layer go back into those channels.
 */
public final class LayerDataHandler extends ChannelDecoder implements ObjectUtil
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
	public void putInts(Rect2 region, int[] pixels, IntPoint start, IntPoint end)
	{
		int colors = getColorMode() == 4 ? 4 : getColorMode() == 3 ? 3 : 1;
		int size = getBitDepth() / 8;
		int k = 0;
		for (int y = region.getTop(); y < region.getBottom(); y++)
		{
			for (int x = region.getLeft(); x < region.getRight(); x++)
			{
				int[] samples = LayerEncoding.samples(getColorMode(), pixels[k++]);
				for (int c = 0; c < samples.length; c++)
				{
					byte[] plane = getPlane(c == colors ? -1 : c);
					for (int i = 0; plane != null && i < size; i++)
					{
						plane[(y * getWidth() + x) * size + i] = (byte) samples[c];
					}
				}
			}
		}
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
