package geo.layer.core.imaging.internal.shared.gifio;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.imaging.internal.core.palette.PaletteHelper;

/**
 * The GIF header and logical screen descriptor.
 */
public final class ScreenDescriptor
{
	private int width;
	private int height;

	/** Bit 7 global color table present, bits 4-6 color resolution, bit 3 sorted, bits 0-2 table size. */
	private byte packed;
	private final byte backgroundColorIndex;
	private final byte pixelAspectRatio;

	public ScreenDescriptor(int width, int height, byte packed, byte backgroundColorIndex, byte pixelAspectRatio)
	{
		this.width = width;
		this.height = height;
		this.packed = packed;
		this.backgroundColorIndex = backgroundColorIndex;
		this.pixelAspectRatio = pixelAspectRatio;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	public byte getBackgroundColorIndex()
	{
		return backgroundColorIndex;
	}

	public boolean hasGlobalColorTable()
	{
		return (packed & 0x80) != 0;
	}

	/**
	 * Sets the table-present flag and size field for the given global palette, or clears them for
	 * null; resolution and sort bits are kept.
	 */
	public void setPalette(ColorTable palette)
	{
		int bits = packed & 0x78;
		if (palette != null)
			bits |= 0x80 | (PaletteHelper.calculateBitsPerPixel(palette) - 1);
		packed = (byte) bits;
	}

	/**
	 * Writes the "GIF89a" signature and the 7-byte descriptor, little-endian.
	 */
	public void write(OffsetStream stream)
	{
		byte[] data = { 'G', 'I', 'F', '8', '9', 'a', (byte) width, (byte) (width >> 8), (byte) height, (byte) (height >> 8), packed, backgroundColorIndex, pixelAspectRatio };
		stream.write(data, 0, data.length);
	}
}
