/*
 * Tests how CSS value objects print as CSS text, when they compare equal, and what they refuse.
 * Numbers take a short unit code that picks their suffix. Colours, URLs, pairs and counter
 * functions each print in their own function or list form.
 */
package app.lib.core.style.css.engine.values;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.lib.core.style.css.engine.exceptions.ValueException;

import org.junit.Test;

/**
 * CSS values.
 */
public class CssValuesTest
{
	@Test
	public void writesValuesAsCss()
	{
		// The expected strings show that unit code 5 prints px, 3 prints em, 9 prints pt and 1
		// prints no suffix. A whole number prints without a fraction.
		assertEquals("12px", NumberValue.of(12, (short) 5).toCssString());
		assertEquals("1.5em", NumberValue.of(1.5f, (short) 3).toCssString());
		assertEquals("0.1", NumberValue.of(0.1f, (short) 1).toCssString());
		assertEquals("url(a.png)", new UrlValue("a.png").toCssString());
		assertEquals("rgb(255, 255, 255)", ColorValue.ofRgb(255, 255, 255).toCssString());
		// ofRgba takes alpha as its first argument but prints it last.
		assertEquals("rgba(1, 2, 3, 0.5)", ColorValue.ofRgba(0.5f, 1, 2, 3).toCssString());
		assertEquals("1px 2pt", PairValue.of(NumberValue.of(1, (short) 5), NumberValue.of(2, (short) 9)).toCssString());
		// A pair whose second half is null prints just the first value.
		assertEquals("bold", PairValue.of(StringValue.of("bold"), null).toCssString());
	}

	@Test
	public void countersWriteTheSeparatorBeforeTheStyle()
	{
		StringValue item = StringValue.of("item"), roman = StringValue.of("upper-roman");
		assertEquals("counter(item)", new CounterValue(item, null).toCssString());
		assertEquals("counter(item, upper-roman)", new CounterValue(item, roman).toCssString());
		// The separator, made with ofString, prints unquoted between the counter name and the
		// style.
		assertEquals("counters(item, ., upper-roman)", new CountersValue(item, roman, StringValue.ofString(".")).toCssString());
	}

	@Test
	public void equalValuesShareTypeAndContent()
	{
		assertEquals(NumberValue.of(12, (short) 5), NumberValue.of(12, (short) 5));
		assertNotEquals(NumberValue.of(12, (short) 5), NumberValue.of(12, (short) 9));
		// NaN numbers are never equal, as with float comparison.
		assertNotEquals(NumberValue.of(Float.NaN, (short) 1), NumberValue.of(Float.NaN, (short) 1));
		assertEquals(StringValue.of("a"), StringValue.of("a"));
		// of and ofString give different kinds of string value, which are not equal even when the
		// text is the same.
		assertNotEquals(StringValue.of("a"), StringValue.ofString("a"));
		assertEquals(new UrlValue("a"), new UrlValue("a"));
		// Colours built from the same components are still not equal.
		assertNotEquals(ColorValue.ofRgb(1, 2, 3), ColorValue.ofRgb(1, 2, 3));
	}

	@Test
	public void textOfANumberIsRefused()
	{
		ValueException e = assertThrows(ValueException.class, () -> NumberValue.of(1, (short) 1).getText());
		assertEquals("DOM exception 15", e.getMessage());
	}
}
