package geo.layer.imaging.internal.core.codec;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Rect2;

/**
 * Turns rows of packed pixel bytes into ARGB values. The rows come in through decodePixels; the
 * stream and settings are the source they were read from and are not read here.
 */
public abstract class BaseDecoder
{
	private final ImageHeader header;
	private final ColorTable colorTable;

	protected BaseDecoder(ImageHeader header, OffsetStream stream, ColorTable colorTable, LayerSettings settings)
	{
		this.header = header;
		this.colorTable = colorTable;
	}

	/**
	 * The header describing the data being decoded.
	 */
	public ImageHeader getStream()
	{
		return header;
	}

	/**
	 * The palette of indexed formats; null for direct colour.
	 */
	public ColorTable getColorTable()
	{
		return colorTable;
	}

	/**
	 * Decodes source.getWidth() by source.getHeight() pixels from data, whose rows start stride
	 * bytes apart, into argb row by row without gaps.
	 */
	public abstract void decodePixels(int[] argb, byte[] data, Rect2 source, int stride);

	/**
	 * Makes a slice of raw pixel bytes opaque where the format stores an alpha byte it does not use;
	 * formats without one leave the slice as it is.
	 */
	public void forceOpaque(byte[] slice)
	{
	}

	public boolean supportsAlpha()
	{
		return true;
	}
}
