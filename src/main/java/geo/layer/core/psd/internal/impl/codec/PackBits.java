package geo.layer.core.psd.internal.impl.codec;

import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import java.util.Arrays;

/**
 * PackBits run-length rows, the PSD compression 1: a header byte n from 0 to 127 copies the next
 * n + 1 bytes, n from -127 to -1 repeats the next byte 1 - n times, and -128 is skipped.
 */
public final class PackBits
{
	private PackBits()
	{
	}

	/**
	 * Decodes one row into target[offset .. offset + length), which the row must fill exactly.
	 */
	public static void decode(byte[] source, byte[] target, int offset, int length)
	{
		int end = offset + length;
		int at = offset;
		int i = 0;
		while (i < source.length)
		{
			int n = source[i++];
			if (n == -128)
			{
				continue;
			}
			int run = n >= 0 ? n + 1 : 1 - n;
			if (at + run > end || (n >= 0 ? i + run : i + 1) > source.length)
			{
				throw new FormatException("PackBits run overflows the row");
			}
			if (n >= 0)
			{
				System.arraycopy(source, i, target, at, run);
				i += run;
			}
			else
			{
				Arrays.fill(target, at, at + run, source[i++]);
			}
			at += run;
		}
		if (at != end)
		{
			throw new FormatException("PackBits row is " + (at - offset) + " bytes, not " + length);
		}
	}
}
