/*
 * Reads little-endian integers 1 to 4 bytes wide from a stream, advancing it. Closing or disposing
 * disposes the stream only when the context was built as its owner.
 */
package geo.layer.base.drawing.formats.cdr.document;

import geo.layer.base.drawing.io.ByteSource;

/**
 * Reads little-endian values from a stream; disposing it disposes the stream only when it owns it.
 */
public class PdfReaderContext
{
	private final ByteSource stream;
	private final boolean ownsStream;

	public PdfReaderContext(ByteSource stream)
	{
		this(stream, false);
	}

	public PdfReaderContext(ByteSource stream, boolean ownsStream)
	{
		this.stream = stream;
		this.ownsStream = ownsStream;
	}

	public ByteSource getStream()
	{
		return stream;
	}

	public boolean isEnd()
	{
		return stream.position() >= stream.length();
	}

	private long read(int count)
	{
		byte[] buffer = new byte[count];
		// A short read throws instead of giving a partial value, and reports the position the
		// stream was left at.
		if (stream.read(buffer, 0, count) != count)
			throw new IllegalStateException("unexpected end of data at " + stream.position());
		long value = 0;
		// Builds the value from the last byte to the first, so the first byte lands lowest. Bytes
		// 01 02 03 give 0x030201.
		for (int i = count - 1; i >= 0; i--)
			value = value << 8 | buffer[i] & 0xFF;
		return value;
	}

	public byte readByte()
	{
		return (byte)read(1);
	}

	public short readShort()
	{
		return (short)read(2);
	}

	public int readInt24()
	{
		// The three bytes are not sign-extended, so the result lies in 0 to 16777215.
		return (int)read(3);
	}

	public int readInt()
	{
		return (int)read(4);
	}

	public void close()
	{
		dispose();
	}

	public void dispose()
	{
		if (ownsStream)
			stream.dispose();
	}
}
