/*
 * Reads raw bytes from the wrapped AbstractByteStream: a single byte, a block into a caller's
 * array, or a counted array. close closes that stream.
 */
package app.pdf.core.runtime.base.lang.io;

import app.pdf.core.runtime.base.lang.text.Encoding;

import java.util.Arrays;

public class BinaryReader
{
	private final AbstractByteStream stream;

	public BinaryReader(AbstractByteStream stream, Encoding encoding)
	{
		this.stream = stream;
	}

	public AbstractByteStream getBaseStream()
	{
		return stream;
	}

	public int read(byte[] bytes, int offset, int count)
	{
		return stream.read(bytes, offset, count);
	}

	public byte readByte()
	{
		byte[] one = new byte[1];
		// A read that returns anything other than 1 means the stream has ended, and this is
		// reported as EndOfStreamException.
		if (stream.read(one, 0, 1) != 1)
			throw new EndOfStreamException();
		return one[0];
	}

	/**
	 * Returns fewer bytes than asked for when the stream ends first.
	 */
	public byte[] readBytes(int count)
	{
		byte[] bytes = new byte[count];
		int n = 0;
		// Loops because a single read may return fewer bytes than asked for. It stops once count
		// bytes are read or when read returns 0 or less. For example, asking for 10 bytes with 6
		// left returns a 6-byte array.
		for (int r; n < count && (r = stream.read(bytes, n, count - n)) > 0; n += r)
			;
		return n == count ? bytes : Arrays.copyOf(bytes, n);
	}

	public void close()
	{
		stream.close();
	}
}
