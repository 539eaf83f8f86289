package geo.layer.core.imaging.internal.common.lang;

/**
 * Converts an argument to int as .NET Convert.ToInt32(object) does.
 */
public final class ValueParser
{
	private ValueParser()
	{
	}

	/**
	 * Null is 0, a number is rounded half to even, a string is parsed; anything else throws
	 * ClassCastException.
	 */
	public static int parseInt(Object value)
	{
		if (value == null)
			return 0;
		if (value instanceof Number)
			return (int) Math.rint(((Number) value).doubleValue());
		if (value instanceof String)
			return Integer.parseInt(((String) value).trim());
		throw new ClassCastException(value.getClass().getName() + " is not convertible to int.");
	}
}
