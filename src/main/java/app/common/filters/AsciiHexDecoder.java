/*
 * Turns ASCII hex text from the source's offset onward into bytes, one per digit pair, writing
 * each byte to the target as soon as its second digit is read.
 */
package app.common.filters;

import app.common.system.base.io.AbstractByteStream;
import app.pdf.PdfDictionary;
import app.pdf.core.exceptions.InvalidFormatException;

/**
 * ASCIIHexDecode: hex digit pairs up to '>', white space skipped; an odd last digit counts as if
 * followed by 0.
 */
public class AsciiHexDecoder extends StreamDecoder
{
	@Override
	public int getFilterType()
	{
		return 1;
	}

	@Override
	public void decode(AbstractByteStream source, AbstractByteStream target, int offset, PdfDictionary parameters)
	{
		// Holds the first digit of the current pair, or -1 when no digit is waiting.
		int high = -1;
		for (byte b : readFrom(source, offset))
		{
			if (b == '>')
				break;
			if (Character.isWhitespace(b) || b == 0)
				continue;
			int digit = Character.digit(b, 16);
			if (digit < 0)
				throw new InvalidFormatException("Bad ASCIIHexDecode character '" + (char) b + "'");
			if (high < 0)
				high = digit;
			else
			{
				// For example, "4F" gives 4 << 4 | 15 = 0x4F.
				target.write(new byte[] { (byte) (high << 4 | digit) }, 0, 1);
				high = -1;
			}
		}
		// A lone last digit such as "A" gives 0xA0.
		if (high >= 0)
			target.write(new byte[] { (byte) (high << 4) }, 0, 1);
	}
}
