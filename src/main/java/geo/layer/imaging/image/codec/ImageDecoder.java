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
	private long position;
	// where the offset of the next directory goes: the header's until a directory is written
	private long link = 4;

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
		this.position = position;
	}

	public long getPosition()
	{
		return position;
	}

	/**
	 * Points the pending link (the header's, then the last directory's) at a directory written at
	 * offset, and seeks back there.
	 */
	public void linkDirectory(long offset)
	{
		seek(link);
		writeInt(offset);
		seek(offset);
	}

	/**
	 * The position of the next-directory offset that the next directory written replaces.
	 */
	public void setLink(long position)
	{
		link = position;
	}

	public void writeBytes(byte[] bytes)
	{
		stream.write(bytes, 0, bytes.length);
		position += bytes.length;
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
		writeBytes(bytes);
	}
}
