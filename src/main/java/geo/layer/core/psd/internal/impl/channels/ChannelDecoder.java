/*
 * Subclasses supply the width, color mode, bit depth and channel planes. readArgb checks the mode
 * and depth, fetches every color plane and the optional alpha, then walks the area row by row and
 * packs one ARGB int per pixel. getInfo describes that output as 32 bits a pixel across the full
 * width.
 */
package geo.layer.core.psd.internal.impl.channels;

import geo.layer.core.imaging.model.PixelDataFormat;
import geo.layer.core.runtime.drawing.ArgbFrameCodec;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;

/**
 * Turns decoded PSD channel planes into ARGB pixels: grayscale (mode 1), RGB (3) or CMYK (4, ink
 * stored inverted), 8 or 16 bits a sample (16-bit samples keep their high byte); channel -1, when
 * present, is the alpha.
 */
public abstract class ChannelDecoder implements ArgbFrameCodec
{
	protected abstract int getWidth();

	protected abstract short getColorMode();

	protected abstract short getBitDepth();

	/**
	 * The decoded plane of the channel, or null when there is none.
	 */
	protected abstract byte[] getPlane(int channelId);

	@Override
	public int[] readArgb(Rect2 area)
	{
		int colors;
		switch (getColorMode())
		{
			case 1:
				colors = 1;
				break;
			case 3:
				colors = 3;
				break;
			case 4:
				colors = 4;
				break;
			default:
				throw new FormatException("Unsupported PSD color mode " + getColorMode());
		}
		// Bytes per sample in a plane; any depth other than 8 or 16 is rejected.
		int step = getBitDepth() == 8 ? 1 : getBitDepth() == 16 ? 2 : 0;
		if (step == 0)
		{
			throw new FormatException("Unsupported PSD bit depth " + getBitDepth());
		}
		byte[][] planes = new byte[colors][];
		for (int c = 0; c < colors; c++)
		{
			planes[c] = getPlane(c);
			if (planes[c] == null)
			{
				throw new FormatException("The PSD data lacks color channel " + c);
			}
		}
		byte[] alpha = getPlane(-1);
		int[] argb = new int[area.getWidth() * area.getHeight()];
		int k = 0;
		for (int y = area.getY(); y < area.getBottom(); y++)
		{
			for (int x = area.getX(); x < area.getRight(); x++)
			{
				// Offset of the sample's first byte, e.g. width 100, x 3, y 2 at 16 bits gives
				// (200 + 3) * 2 = 406.
				int at = (y * getWidth() + x) * step;
				int a = alpha == null ? 255 : alpha[at] & 0xFF;
				int r = planes[0][at] & 0xFF;
				// Grayscale copies the one plane into all three colors.
				int g = r;
				int b = r;
				if (colors == 3)
				{
					g = planes[1][at] & 0xFF;
					b = planes[2][at] & 0xFF;
				}
				else if (colors == 4)
				{
					// The fourth plane scales each color, e.g. 200 with white 128 gives (25600 +
					// 127) / 255 = 100.
					int white = planes[3][at] & 0xFF;
					r = (r * white + 127) / 255;
					g = ((planes[1][at] & 0xFF) * white + 127) / 255;
					b = ((planes[2][at] & 0xFF) * white + 127) / 255;
				}
				argb[k++] = (a << 24) | (r << 16) | (g << 8) | b;
			}
		}
		return argb;
	}

	@Override
	public PixelDataFormat getInfo()
	{
		PixelDataFormat format = new PixelDataFormat();
		format.setBitDepth(32);
		// Four bytes per pixel over the whole image width, not just the area.
		format.setStride(getWidth() * 4);
		return format;
	}
}
