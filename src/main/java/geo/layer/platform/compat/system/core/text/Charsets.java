package geo.layer.platform.compat.system.core.text;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A text encoding (.NET Encoding): UTF-8 by default, or UTF-16 little-endian (.NET Unicode).
 */
public class Charsets
{
	private static final Charsets UTF8 = new Charsets(StandardCharsets.UTF_8, 3);
	private static final Charsets UNICODE = new Charsets(StandardCharsets.UTF_16LE, 2);

	private final Charset charset;
	private final int maxBytesPerChar;

	private Charsets(Charset charset, int maxBytesPerChar)
	{
		this.charset = charset;
		this.maxBytesPerChar = maxBytesPerChar;
	}

	public static Charsets getDefault()
	{
		return UTF8;
	}

	public static Charsets getUnicode16()
	{
		return UNICODE;
	}

	public int getByteCount(String s)
	{
		return s.getBytes(charset).length;
	}

	/**
	 * The most bytes charCount chars can take, one more counted for a surrogate left from before.
	 */
	public int getMaxByteCount(int charCount)
	{
		return (charCount + 1) * maxBytesPerChar;
	}

	public byte[] getBytes(char[] chars, int index, int count)
	{
		return encode(CharBuffer.wrap(chars, index, count));
	}

	/**
	 * Encodes count chars of s from index into bytes from byteIndex and returns how many bytes it
	 * wrote.
	 */
	public int encode(String s, int index, int count, byte[] bytes, int byteIndex)
	{
		byte[] encoded = encode(CharBuffer.wrap(s, index, index + count));
		System.arraycopy(encoded, 0, bytes, byteIndex, encoded.length);
		return encoded.length;
	}

	private byte[] encode(CharBuffer chars)
	{
		ByteBuffer bytes = charset.encode(chars);
		byte[] result = new byte[bytes.remaining()];
		bytes.get(result);
		return result;
	}
}
