package geo.layer.text.fonts.core;

import java.nio.charset.StandardCharsets;

/**
 * Big-endian reader over font bytes. Reading past the end is a MalformedTableException.
 */
public class FontReader
{
	private byte[] data;

	private int position;

	FontReader(byte[] data)
	{
		this.data = data;
	}

	FontReader(FontFile file)
	{
		this(file.getBytes());
	}

	void seek(long position)
	{
		if (position < 0 || position > data.length)
			throw new MalformedTableException("offset " + position + " is outside the font data");
		this.position = (int) position;
	}

	/**
	 * Reads the sfnt header (version, table count, three search fields) and gives the table count;
	 * the table records follow.
	 */
	int readDirectory()
	{
		readU32();
		int count = readU16();
		readBytes(6);
		return count;
	}

	String readTag(int length)
	{
		return new String(readBytes(length), StandardCharsets.ISO_8859_1);
	}

	int readU16()
	{
		byte[] b = readBytes(2);
		return (b[0] & 0xFF) << 8 | b[1] & 0xFF;
	}

	int readS16()
	{
		return (short) readU16();
	}

	long readU32()
	{
		return (long) readU16() << 16 | readU16();
	}

	byte[] readBytes(long length)
	{
		if (length < 0 || length > data.length - position)
			throw new MalformedTableException("unexpected end of font data");
		byte[] b = new byte[(int) length];
		System.arraycopy(data, position, b, 0, b.length);
		position += b.length;
		return b;
	}

	int getPosition()
	{
		return position;
	}

	/**
	 * Releases the data; the reader can no longer be used.
	 */
	void dispose()
	{
		data = null;
	}

	static int u16(byte[] data, int at)
	{
		FontReader reader = new FontReader(data);
		reader.seek(at);
		return reader.readU16();
	}

	static int s16(byte[] data, int at)
	{
		return (short) u16(data, at);
	}

	static long u32(byte[] data, int at)
	{
		return (long) u16(data, at) << 16 | u16(data, at + 2);
	}
}
