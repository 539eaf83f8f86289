/*
 * Checks the text and arithmetic of several value helpers against one shared NumberFormatInfo.
 * TimeSpan is tested for formatting, construction limits and overflow. UnsignedInt32 is tested for
 * wraparound, with results read back as non-negative longs. ByteText and ShortText are tested for
 * formatting and parsing with format strings and bases.
 */
package geo.layer.core.port.net.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import geo.layer.platform.compat.system.core.primitives.UnsignedInt32;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;

import org.junit.Test;

/**
 * TimeSpan, UInt32 and byte/short text, with the rules they rest on.
 */
public class TimeSpanTextTest
{
	/**
	 * One default-constructed instance serves every call, so the expected strings follow its
	 * separators, as "-1,234.0" shows.
	 */
	private static final NumberFormatInfo INV = new NumberFormatInfo();

	@Test
	public void formatsSpansWrapsUInt32AndWritesByteAndShortText()
	{
		// A day count comes before a dot, followed by hh:mm:ss.
		assertEquals("1.02:30:00", new TimeSpan(1, 2, 30, 0).toString());
		// 1.5 ms shows as 2 ms, so fromMilliseconds rounds to a whole millisecond.
		assertEquals("00:00:00.0020000", TimeSpan.fromMilliseconds(1.5).toString());
		// fromInt(-1) is 0xFFFFFFFF, and adding 1 wraps it to 0.
		assertEquals(0L, UnsignedInt32.toLong(UnsignedInt32.add(UnsignedInt32.fromInt(-1), UnsignedInt32.fromInt(1))));
		// (byte) 200 holds -56 but formats as C8, so the byte is treated as unsigned.
		assertEquals("C8", ByteText.formatByteNamed((byte) 200, "X2", INV));
		assertEquals("FFFF", ShortText.formatShort((short) -1, "X4", INV));
	}

	@Test
	public void negativeAndMultiDaySpans()
	{
		assertEquals("-1.12:00:00", TimeSpan.fromDays(-1.5).toString());
		// A negative span carries one leading sign, and a span under a day shows no day part.
		assertEquals("-01:30:00", new TimeSpan(0, -1, -30, 0).toString());
		// At 10,000,000 ticks per second, 15000000 ticks is 1.5 s, printed with seven fraction
		// digits.
		assertEquals("-00:00:01.5000000", TimeSpan.fromTicks(-15000000L).toString());
		assertEquals("10.00:00:01", new TimeSpan(10, 0, 0, 1).toString());
		// 36000000000 ticks is 3600 s times 10^7, which is one hour, so it hashes like new
		// TimeSpan(1, 0, 0).
		assertEquals(new TimeSpan(36000000000L).hashCode(), new TimeSpan(1, 0, 0).hashCode());
		// 10675200 days needs more ticks than a long holds; the limit is about 10675199 days.
		assertThrows(ArgumentOutOfRangeException.class, () -> new TimeSpan(10675200, 0, 0, 0));
		assertThrows(OverflowException.class, () -> TimeSpan.fromDays(1e10));
		// MinValue has no positive counterpart, so negating it overflows.
		assertThrows(OverflowException.class, () -> TimeSpan.MinValue.negate());
		assertThrows(ArgumentException.class, () -> TimeSpan.fromDays(Double.NaN));
	}

	@Test
	public void uint32StaysInRange()
	{
		assertEquals(4294967295L, UnsignedInt32.toLong(UnsignedInt32.fromInt(-1)));
		assertEquals(4294967295L, UnsignedInt32.toLong(UnsignedInt32.subtract(UnsignedInt32.fromInt(0), UnsignedInt32.fromInt(1))));
		// Shifting left by one drops the only set bit of 0x80000000.
		assertEquals(0L, UnsignedInt32.toLong(UnsignedInt32.shiftLeft(UnsignedInt32.fromInt(0x80000000), 1)));
		assertEquals(0L, UnsignedInt32.toLong(UnsignedInt32.increment(UnsignedInt32.fromInt(-1))));
		// The right shift fills with zeros from the top, giving 0x0FFFFFFF rather than all ones.
		assertEquals(0x0FFFFFFFL, UnsignedInt32.toLong(UnsignedInt32.shiftRight(UnsignedInt32.fromInt(-1), 4)));
		UnsignedInt32 copy = UnsignedInt32.fromInt(7).copy();
		assertEquals(copy, UnsignedInt32.fromInt(7));
	}

	@Test
	public void byteAndShortTextParseInTheirRangeAndBase()
	{
		assertEquals("255", ByteText.formatByteWith((byte) -1, INV));
		assertEquals("005", ByteText.formatByteNamed((byte) 5, "D3", INV));
		// Base 16 accepts a 0x prefix, and FF parses to the byte pattern 255.
		assertEquals((byte) 255, ByteText.parseByteAt("0xFF", 16, INV));
		assertEquals((byte) 12, ByteText.parseByte(" +12 ", INV));
		// In base 16, "8000" is taken as a 16-bit pattern and yields -32768, while base 10 needs
		// the explicit sign.
		assertEquals((short) -32768, ShortText.parseShort("8000", 16, INV));
		assertEquals((short) -32768, ShortText.parseShort("-32768", 10, INV));
		assertEquals("-1,234.0", ShortText.formatShort((short) -1234, "N1", INV));
		assertThrows(OverflowException.class, () -> ByteText.parseByte("256", INV));
		// Byte parsing is unsigned, so -1 is out of range, as are 256 and hex 100.
		assertThrows(OverflowException.class, () -> ByteText.parseByte("-1", INV));
		assertThrows(OverflowException.class, () -> ByteText.parseByteAt("100", 16, INV));
		assertThrows(OverflowException.class, () -> ShortText.parseShort("40000", 10, INV));
		assertThrows(FormatException.class, () -> ByteText.parseByte("1a", INV));
		// Base 3 is rejected as an argument error rather than a format error.
		assertThrows(ArgumentException.class, () -> ShortText.parseShort("1", 3, INV));
	}
}
