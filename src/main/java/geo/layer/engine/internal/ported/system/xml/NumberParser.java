package geo.layer.engine.internal.ported.system.xml;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * The XPath 1.0 number() of a string and string() of a number.
 */
final class NumberParser
{
	private static final Pattern NUMBER = Pattern.compile("-?(\\d+(\\.\\d*)?|\\.\\d+)");

	private NumberParser()
	{
	}

	/**
	 * A decimal number between optional white space, else NaN ("1e3" and "+1" are not numbers).
	 */
	static double toNumber(String text)
	{
		String s = text.trim();
		return NUMBER.matcher(s).matches() ? Double.parseDouble(s) : Double.NaN;
	}

	/**
	 * Integers without a decimal point, others in plain decimals; NaN and Infinity by name.
	 */
	static String toText(double d)
	{
		if (Double.isNaN(d) || Double.isInfinite(d))
		{
			return Double.isNaN(d) ? "NaN" : d > 0 ? "Infinity" : "-Infinity";
		}
		return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}
}
