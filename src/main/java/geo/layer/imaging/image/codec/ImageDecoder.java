package geo.layer.imaging.image.codec;

import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * The stream a TIFF image is written to: values in the file's byte order, at positions the
 * writer seeks to (directory offsets are patched once known).
 */
public class ImageDecoder
{
	private final OffsetStream stream;
	private final int byteOrder;

	public ImageDecoder(OffsetStream stream, int byteOrder)
	{
		this.stream = stream;
		this.byteOrder = byteOrder;
	}

	/**
	 * 0x4949 ("II", little-endian) or 0x4D4D ("MM", big-endian).
	 */
	public int getByteOrder()
	{
		return byteOrder;
	}

	public void seek(long position)
	{
		stream.seekTo(position);
	}

	public void writeShort(int value)
	{
		write(value, 2);
	}

	public void writeInt(long value)
	{
		write(value, 4);
	}

	private void write(long value, int size)
	{
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++)
		{
			int shift = 8 * (byteOrder == 0x4949 ? i : size - 1 - i);
			bytes[i] = (byte) (value >>> shift);
		}
		stream.write(bytes, 0, size);
	}
}
