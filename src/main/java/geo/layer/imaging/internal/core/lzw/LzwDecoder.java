package geo.layer.imaging.internal.core.lzw;

/**
 * Decodes GIF LZW image data, the counterpart of {@link ObjectRegistry}.
 */
public final class LzwDecoder
{
	private static final int MAX_CODES = 4096;

	private LzwDecoder()
	{
	}

	/**
	 * @param data        the joined contents of the image data sub-blocks.
	 * @param minCodeSize the LZW minimum code size byte.
	 * @param pixelCount  number of indices wanted; pixels the data does not reach stay 0.
	 */
	public static byte[] decode(byte[] data, int minCodeSize, int pixelCount)
	{
		if (minCodeSize < 1 || minCodeSize > 11)
			throw new IllegalArgumentException("Invalid LZW minimum code size " + minCodeSize + ".");
		byte[] result = new byte[pixelCount];
		int[] prefixes = new int[MAX_CODES];
		byte[] suffixes = new byte[MAX_CODES];
		byte[] firsts = new byte[MAX_CODES];
		byte[] stack = new byte[MAX_CODES];
		int clearCode = 1 << minCodeSize;
		for (int i = 0; i < clearCode; i++)
		{
			suffixes[i] = (byte) i;
			firsts[i] = (byte) i;
		}
		int codeSize = minCodeSize + 1;
		int nextCode = clearCode + 2;
		int previous = -1;
		int out = 0;
		int bits = 0;
		int bitCount = 0;
		int position = 0;
		while (out < pixelCount)
		{
			while (bitCount < codeSize && position < data.length)
			{
				bits |= (data[position++] & 0xFF) << bitCount;
				bitCount += 8;
			}
			if (bitCount < codeSize)
				break;
			int code = bits & ((1 << codeSize) - 1);
			bits >>>= codeSize;
			bitCount -= codeSize;
			if (code == clearCode)
			{
				codeSize = minCodeSize + 1;
				nextCode = clearCode + 2;
				previous = -1;
				continue;
			}
			if (code == clearCode + 1)
				break;
			if (code > nextCode || (previous < 0 && code >= clearCode))
				throw new IllegalStateException("Corrupt LZW data: code " + code + " is not defined.");
			int first = code == nextCode ? firsts[previous] : firsts[code];
			if (previous >= 0 && nextCode < MAX_CODES)
			{
				prefixes[nextCode] = previous;
				suffixes[nextCode] = (byte) first;
				firsts[nextCode] = firsts[previous];
				nextCode++;
				if (nextCode == (1 << codeSize) && codeSize < 12)
					codeSize++;
			}
			// Unwind the string back to front, then copy it out.
			int depth = 0;
			for (int c = code; c >= clearCode; c = prefixes[c])
				stack[depth++] = suffixes[c];
			stack[depth++] = firsts[code];
			while (depth > 0 && out < pixelCount)
				result[out++] = stack[--depth];
			previous = code;
		}
		return result;
	}
}
