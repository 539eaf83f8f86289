package geo.layer.imaging.internal.core.lzw;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.imaging.internal.core.raster.LzwOutput;

/**
 * LZW coder that lets a string go on through a pixel whose palette color is close to the one
 * the table has, trading exactness for longer strings and smaller output.
 */
public final class LossyObjectRegistry extends ObjectRegistry
{
	private final int maxDiff;
	private final int[] colors;
	private final int transparentIndex;
	private final int indexCount;

	/**
	 * @param maxDiff          largest accepted sum of red, green and blue differences.
	 * @param transparentIndex index matched only exactly, or -1.
	 */
	public LossyObjectRegistry(LzwOutput output, int bitsPerChar, int maxDiff, ColorTable palette, int transparentIndex)
	{
		super(output, bitsPerChar);
		this.maxDiff = maxDiff;
		this.colors = palette.getEntries();
		this.transparentIndex = transparentIndex;
		this.indexCount = Math.min(1 << bitsPerChar, colors.length);
	}

	@Override
	protected int find(int prefix, int index)
	{
		int code = super.find(prefix, index);
		if (code >= 0 || index == transparentIndex || index >= indexCount)
			return code;
		for (int other = 0; other < indexCount; other++)
		{
			if (other != transparentIndex && distance(colors[other], colors[index]) <= maxDiff)
			{
				code = super.find(prefix, other);
				if (code >= 0)
					return code;
			}
		}
		return -1;
	}

	private static int distance(int a, int b)
	{
		return Math.abs((a >> 16 & 0xFF) - (b >> 16 & 0xFF)) + Math.abs((a >> 8 & 0xFF) - (b >> 8 & 0xFF)) + Math.abs((a & 0xFF) - (b & 0xFF));
	}
}
