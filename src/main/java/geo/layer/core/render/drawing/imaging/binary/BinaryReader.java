/*
 * Reads fixed-size little-endian values from a ByteSource, each built from the bytes readBytes
 * gathers, which loops until the count is met and throws if the source runs out first.
 */
package geo.layer.core.render.drawing.imaging.binary;

import geo.layer.core.render.io.ByteSource;

/**
 * Reads little-endian values, as metafiles store them.
 */
public class BinaryReader
{
	private final ByteSource source;

	public BinaryReader(ByteSource source)
	{
		this.source = source;
	}

	public ByteSource getSource()
	{
		return source;
	}

	public byte[] readBytes(int count)
	{
		byte[] bytes = new byte[count];
		int n = 0;
		// One read may return fewer bytes than asked, so reading repeats until count is reached or
		// a read gives nothing.
		for (int r; n < count && (r = source.read(bytes, n, count - n)) > 0; n += r)
			;
		if (n < count)
			throw new IllegalStateException("The data ends inside a value at " + source.getPosition() + ".");
		return bytes;
	}

	public byte readByte()
	{
		return readBytes(1)[0];
	}

	public short readShort()
	{
		byte[] b = readBytes(2);
		return (short)(b[0] & 0xFF | b[1] << 8);
	}

	public int readInt()
	{
		byte[] b = readBytes(4);
		return b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | b[3] << 24;
	}

	public float readFloat()
	{
		return Float.intBitsToFloat(readInt());
	}
}
