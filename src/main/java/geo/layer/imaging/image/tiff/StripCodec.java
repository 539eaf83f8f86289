package geo.layer.imaging.image.tiff;

import geo.layer.imaging.errors.ImageException;
import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Expands the data of one TIFF strip or tile by the directory's Compression value: 1 (none),
 * 5 (LZW), 8 and 32946 (Deflate), 32773 (PackBits).
 */
public final class StripCodec
{
	private StripCodec()
	{
	}

	/**
	 * Undoes horizontal differencing (Predictor 2) of 8-bit samples in data[from, to), one row:
	 * each sample was stored as its difference from the one to its left.
	 */
	public static void undoPredictor(byte[] data, int from, int to, int samples)
	{
		for (int i = from + samples; i < to; i++)
			data[i] += data[i - samples];
	}

	public static byte[] decompress(int compression, byte[] data)
	{
		switch (compression)
		{
			case 1:
				return data;
			case 5:
				return lzw(data);
			case 8:
			case 32946:
				return inflate(data);
			case 32773:
				return packBits(data);
			default:
				throw new ImageException("Compression " + compression + " is not supported.");
		}
	}

	private static byte[] packBits(byte[] data)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
		int i = 0;
		while (i < data.length)
		{
			int n = data[i++];
			if (n >= 0)
			{
				// n + 1 literal bytes
				int count = Math.min(n + 1, data.length - i);
				out.write(data, i, count);
				i += count;
			}
			else if (n != -128 && i < data.length)
			{
				// the next byte 1 - n times; -128 is a no-op
				for (int k = 0; k < 1 - n; k++)
					out.write(data[i]);
				i++;
			}
		}
		return out.toByteArray();
	}

	private static byte[] inflate(byte[] data)
	{
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
		byte[] buffer = new byte[8192];
		try
		{
			while (!inflater.finished())
			{
				int n = inflater.inflate(buffer);
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
					throw new ImageException("Deflate data ends early.");
				out.write(buffer, 0, n);
			}
		}
		catch (DataFormatException e)
		{
			throw new ImageException("Bad Deflate data: " + e.getMessage());
		}
		finally
		{
			inflater.end();
		}
		return out.toByteArray();
	}

	/**
	 * TIFF LZW: codes of 9 to 12 bits, most significant bit first, 256 clears the table and
	 * 257 ends the data; the code width grows one code early.
	 */
	private static byte[] lzw(byte[] data)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 3);
		byte[][] table = new byte[4096][];
		for (int i = 0; i < 256; i++)
			table[i] = new byte[] {(byte) i};
		int next = 258;
		int width = 9;
		byte[] previous = null;
		long bits = 0;
		int bitCount = 0;
		int pos = 0;
		while (true)
		{
			while (bitCount < width && pos < data.length)
			{
				bits = (bits << 8) | (data[pos++] & 0xFF);
				bitCount += 8;
			}
			if (bitCount < width)
				break;
			int code = (int) (bits >>> (bitCount - width)) & ((1 << width) - 1);
			bitCount -= width;
			if (code == 257)
				break;
			if (code == 256)
			{
				next = 258;
				width = 9;
				previous = null;
				continue;
			}
			byte[] entry;
			if (code < next && table[code] != null)
				entry = table[code];
			else if (code == next && previous != null)
				entry = append(previous, previous[0]);
			else
				throw new ImageException("Bad LZW code " + code + ".");
			out.write(entry, 0, entry.length);
			if (previous != null && next < 4096)
				table[next++] = append(previous, entry[0]);
			previous = entry;
			if (next + 1 >= 1 << width && width < 12)
				width++;
		}
		return out.toByteArray();
	}

	private static byte[] append(byte[] prefix, byte last)
	{
		byte[] entry = java.util.Arrays.copyOf(prefix, prefix.length + 1);
		entry[prefix.length] = last;
		return entry;
	}
}
