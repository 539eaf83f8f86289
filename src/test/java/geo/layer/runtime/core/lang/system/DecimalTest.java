/*
 * Exercises Decimal end to end: exact addition and division within a 96-bit integer, rounding half
 * away from zero when formatting but to even in Convert, range and zero-divisor errors, parsing
 * with a provider's separators, the four-int bit layout, and composite formatting through
 * MessageFormatter. Nearly every value is built by parsing text, so most tests also depend on
 * parse.
 */
package geo.layer.runtime.core.lang.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.runtime.core.lang.system.exceptions.ArgumentException;
import geo.layer.runtime.core.lang.system.exceptions.DivideByZeroException;
import geo.layer.runtime.core.lang.system.exceptions.FormatException;
import geo.layer.runtime.core.lang.system.exceptions.NullArgumentException;
import geo.layer.runtime.core.lang.system.exceptions.OverflowException;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;

import java.util.Locale;

import org.junit.Test;

/**
 * Decimal arithmetic, with its rounding, range, parsing and formatting rules.
 */
public class DecimalTest
{
	/**
	 * Default-constructed provider shared by nearly every parse and format; the outputs show it
	 * uses ',' for groups and '.' for decimals.
	 */
	private static final NumberFormatInfo INV = new NumberFormatInfo();

	private static Decimal d(String s)
	{
		return Decimal.parse(s, INV);
	}

	@Test
	public void addsDividesAndFormatsLikeDotNet()
	{
		Decimal sum = Decimal.add(d("0.1"), d("0.2"));
		assertTrue(sum.equals(d("0.3")));
		// 1.00 and 1 differ only in scale, so equal values must hash alike.
		assertEquals(Decimal.One.hashCode(), d("1.00").hashCode());
		// Parsing pads 0.1 and 0.2 to 28 places, and G keeps a decimal's scale.
		assertEquals("0.3000000000000000000000000000", sum.format("G", INV));
		// 10 / 3 is given 28 decimal places, 29 digits in all, which still fits in 96 bits.
		assertEquals("3.3333333333333333333333333333", Decimal.divide(d("10"), d("3")).format(null, INV));
		// 29 digits of 25/3 need more than 96 bits, so one is dropped
		assertEquals("8.333333333333333333333333333", Decimal.divide(d("25"), d("3")).format(null, INV));
		assertEquals("-9.75", Decimal.add(d("-7.5"), Decimal.negate(d("2.25"))).format("G", INV));
	}

	@Test
	public void roundsHalvesAwayFromZeroWhenFormattingAndToEvenWhenConverting()
	{
		// 2.675 lies exactly halfway, and F2 rounds away from zero for either sign.
		assertEquals("2.68", d("2.675").format("F2", INV));
		assertEquals("-2.68", d("-2.675").format("F2", INV));
		assertEquals("1,234,567.89", d("1234567.885").format("N2", INV));
		assertEquals("1.23E+003", d("1234.5").format("E2", INV));
		// E pads the exponent to three digits, while G's exponent form uses two.
		assertEquals("1.23E+03", d("1234.5").format("G3", INV));
		assertEquals("1,234.5", d("1234.5").format("#,##0.0#", INV));
		// Convert rounds halves to the even neighbour: 2.5 gives 2, 3.5 gives 4 and -2.5 gives -2.
		assertEquals(2, Convert.toInt32(d("2.5")));
		assertEquals(4, Convert.toInt32(d("3.5")));
		assertEquals(-2, Convert.toInt32(d("-2.5")));
		// floor goes toward negative infinity, truncate toward zero.
		assertEquals("-3", Decimal.floor(d("-2.5")).format("G", INV));
		assertEquals("-2", Decimal.truncate(d("-2.5")).format("G", INV));
		// D is refused for a value with a fractional part.
		assertThrows(FormatException.class, () -> d("1.5").format("D", INV));
	}

	@Test
	public void rejectsOverflowAndDivisionByZero()
	{
		assertThrows(OverflowException.class, () -> Decimal.add(Decimal.MaxValue, Decimal.One));
		assertThrows(OverflowException.class, () -> Decimal.toInt32(d("2147483648")));
		// 127.5 rounds to even 128, one past the sbyte maximum of 127, so the conversion
		// overflows.
		assertThrows(OverflowException.class, () -> Convert.toSByte(d("127.5")));
		// 0.00 has scale 2 but is still zero.
		assertThrows(DivideByZeroException.class, () -> Decimal.divide(Decimal.One, d("0.00")));
		try
		{
			Decimal.fromDouble(Double.NaN);
			fail();
		}
		catch (OverflowException e)
		{
			assertEquals("Value NaN is greater than Decimal.MaxValue or less than Decimal.MinValue", e.getMessage());
		}
	}

	@Test
	public void parsesWithTheProvidersSymbolsAndRejectsBadText()
	{
		// Parentheses mark a negative number, and surrounding blanks and group separators are
		// accepted.
		assertEquals("-5", d("(5)").format("G", INV));
		assertEquals("1000.5", d(" 1,000.5 ").format("G", INV));
		NumberFormatInfo german = new NumberFormatInfo(Locale.GERMANY);
		// The German provider swaps the roles of '.' and ',' both in parsing and in formatting.
		assertEquals("1234,5", Decimal.parse("1.234,5", german).format("G", german));
		assertThrows(FormatException.class, () -> d("1.2.3"));
		assertThrows(FormatException.class, () -> d("abc"));
		assertThrows(NullArgumentException.class, () -> d(null));
		assertThrows(ArgumentException.class, () -> Decimal.parseWithStyle("FF", 0x200, INV));
		// This is 2^96, one above the largest 96-bit magnitude, so it cannot be stored.
		assertThrows(OverflowException.class, () -> d("79228162514264337593543950336"));
	}

	@Test
	public void bitsHoldThe96BitIntegerSignAndScale()
	{
		int[] bits = Decimal.toBits(d("-123.45"));
		// 12345 is 123.45 at scale 2; the fourth word holds the scale 2 in bits 16 to 23 and the
		// sign in bit 31.
		assertArrayEquals(new int[] { 12345, 0, 0, 0x80020000 }, bits);
		assertEquals("-123.45", new Decimal(bits).format("G", INV));
		// MaxValue sets all 96 integer bits, with scale 0 and a positive sign.
		assertArrayEquals(new int[] { -1, -1, -1, 0 }, Decimal.toBits(Decimal.MaxValue));
	}

	@Test
	public void compositeFormattingAlignsAndFormatsEachItem()
	{
		// Doubled braces are literal braces, a positive width right-aligns and a negative one
		// left-aligns, and 2.25 with F1 rounds away from zero to 2.3.
		assertEquals("{   42|a  |1,234.50|2.3}", MessageFormatter.format(INV, "{{{0,5}|{1,-3}|{2:N2}|{3:F1}}}", 42, "a", 1234.5, d("2.25")));
		// Each argument type keeps its own rules: x gives lower-case hex and a boolean prints as
		// True.
		assertEquals("ff 0.1 1E+15 True", MessageFormatter.format(INV, "{0:x} {1} {2} {3}", 255, 0.1, 1e15, true));
		// An index beyond the argument list and an unclosed brace are both format errors.
		assertThrows(FormatException.class, () -> MessageFormatter.format("{1}", "only one"));
		assertThrows(FormatException.class, () -> MessageFormatter.format("{0", 1));
	}
}
