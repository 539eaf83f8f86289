/*
 * Converts numbers and numeric strings held as Object values to int.
 */
package geo.layer.core.internal.common.util;

public final class Conversions
{
	private Conversions()
	{
	}

	/**
	 * Numbers are truncated, strings parsed; anything else throws.
	 */
	public static int toInt(Object value)
	{
		// Fractions truncate toward zero (-2.9 gives -2), and a long keeps only its low 32 bits.
		if (value instanceof Number)
		{
			return ((Number) value).intValue();
		}
		if (value instanceof String)
		{
			// Surrounding whitespace is allowed; any other non-integer text throws
			// NumberFormatException.
			return Integer.parseInt(((String) value).trim());
		}
		throw new ClassCastException("Cannot convert " + value + " to an integer.");
	}
}
