package geo.layer.core.psd.internal.impl.sections;

import geo.layer.core.psd.internal.impl.codec.PackBits;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the big-endian values of a PSD file in file order. The file version, known once the
 * header is read, decides whether section and channel lengths take 4 bytes (PSD) or 8 (PSB).
 */
public final class PsdReader
{
	private final OffsetStream stream;
	private short version = 1;

	public PsdReader(OffsetStream stream)
	{
		this.stream = stream;
	}

	void setVersion(short version)
	{
		this.version = version;
	}

	public long getPosition()
	{
		return stream.getPosition();
	}

	public void seekTo(long position)
	{
		stream.seekTo(position);
	}

	public byte[] readBytes(int count)
	{
		if (count < 0)
		{
			throw new FormatException("Negative PSD length " + count);
		}
		byte[] bytes = new byte[count];
		int done = 0;
		while (done < count)
		{
			int n = stream.read(bytes, done, count - done);
			if (n <= 0)
			{
				throw new FormatException("The PSD data ends early");
			}
			done += n;
		}
		return bytes;
	}

	public int readUInt8()
	{
		return readBytes(1)[0] & 0xFF;
	}

	public short readInt16()
	{
		byte[] b = readBytes(2);
		return (short) ((b[0] << 8) | (b[1] & 0xFF));
	}

	public int readInt32()
	{
		byte[] b = readBytes(4);
		return (b[0] << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
	}

	/**
	 * A section or channel length: unsigned 32 bits, or 64 bits in a version 2 file.
	 */
	public long readLength()
	{
		long value = version == 2 ? ((long) readInt32() << 32) | (readInt32() & 0xFFFFFFFFL) : readInt32() & 0xFFFFFFFFL;
		if (value < 0 || value > Integer.MAX_VALUE)
		{
			throw new FormatException("PSD length out of range: " + value);
		}
		return value;
	}

	public String readSignature()
	{
		return new String(readBytes(4), StandardCharsets.ISO_8859_1);
	}

	/**
	 * A length byte and that many characters, padded so the whole takes a multiple of padding
	 * bytes: "ab" with padding 4 takes 1 + 2 + 1 bytes.
	 */
	public String readPascalString(int padding)
	{
		int length = readUInt8();
		String text = new String(readBytes(length), StandardCharsets.ISO_8859_1);
		int used = (length + 1) % padding;
		if (used != 0)
		{
			readBytes(padding - used);
		}
		return text;
	}

	/**
	 * Reads count planes of rows rows of rowBytes bytes each, stored raw (compression 0) or as
	 * PackBits rows (compression 1) after the byte counts of every row of every plane.
	 */
	public byte[][] readPlanes(int compression, int count, int rows, int rowBytes)
	{
		if (rows < 0 || rowBytes < 0 || (long) rows * rowBytes > Integer.MAX_VALUE)
		{
			throw new FormatException("PSD plane size out of range: " + rows + " rows of " + rowBytes + " bytes");
		}
		byte[][] planes = new byte[count][];
		if (compression == 0)
		{
			for (int c = 0; c < count; c++)
			{
				planes[c] = readBytes(rows * rowBytes);
			}
			return planes;
		}
		if (compression != 1)
		{
			throw new FormatException("Unsupported PSD compression " + compression);
		}
		int[] counts = new int[count * rows];
		for (int i = 0; i < counts.length; i++)
		{
			counts[i] = version == 2 ? readInt32() : readInt16() & 0xFFFF;
		}
		for (int c = 0; c < count; c++)
		{
			planes[c] = new byte[rows * rowBytes];
			for (int r = 0; r < rows; r++)
			{
				PackBits.decode(readBytes(counts[c * rows + r]), planes[c], r * rowBytes, rowBytes);
			}
		}
		return planes;
	}
}
