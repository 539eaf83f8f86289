package geo.layer.core.psd.internal.impl.writing;

import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;

/**
 * Writes ARGB pixels as raw planes of the merged image data, starting at a stream position: every
 * row of the first channel, then of the next. Gray is the luminance, CMYK is written inverted
 * (255 no ink), and the channel after the colors takes the alpha.
 */
public final class LayerEncoding
{
	private final ImageFormat format;
	private final long start;
	private final int width;
	private final int height;
	private OffsetStream stream;

	LayerEncoding(ImageFormat format, OffsetStream stream, long start, int width, int height)
	{
		if (format.getBitDepth() != 8 && format.getBitDepth() != 16)
		{
			throw new FormatException("PSD pixels are written at 8 or 16 bits, not " + format.getBitDepth());
		}
		this.format = format;
		this.stream = stream;
		this.start = start;
		this.width = width;
		this.height = height;
	}

	/**
	 * The samples of an ARGB pixel in the mode's channel order, the alpha last.
	 */
	public static int[] samples(short colorMode, int argb)
	{
		int r = (argb >> 16) & 0xFF;
		int g = (argb >> 8) & 0xFF;
		int b = argb & 0xFF;
		int a = argb >>> 24;
		switch (colorMode)
		{
			case 1:
				return new int[] { (r * 299 + g * 587 + b * 114 + 500) / 1000, a };
			case 4:
				int white = Math.max(r, Math.max(g, b));
				return white == 0 ? new int[] { 255, 255, 255, 0, a } : new int[] { (r * 255 + white / 2) / white, (g * 255 + white / 2) / white, (b * 255 + white / 2) / white, white, a };
			default:
				return new int[] { r, g, b, a };
		}
	}

	public void write(Rect2 region, int[] pixels)
	{
		int size = format.getBitDepth() / 8;
		int channels = format.getChannelCount();
		for (int y = region.getTop(); y < region.getBottom(); y++)
		{
			byte[][] rows = new byte[channels][region.getWidth() * size];
			for (int x = 0; x < region.getWidth(); x++)
			{
				int[] values = samples(format.getColorMode(), pixels[(y - region.getTop()) * region.getWidth() + x]);
				for (int c = 0; c < channels && c < values.length; c++)
				{
					for (int i = 0; i < size; i++)
					{
						rows[c][x * size + i] = (byte) values[c];
					}
				}
			}
			for (int c = 0; c < channels; c++)
			{
				stream.seekTo(start + ((long) c * height + y) * width * size + (long) region.getLeft() * size);
				stream.write(rows[c]);
			}
		}
	}

	/**
	 * Where the planes end.
	 */
	public long getLength()
	{
		return start + (long) format.getChannelCount() * height * width * (format.getBitDepth() / 8);
	}

	public void dispose()
	{
		stream = null;
	}
}
