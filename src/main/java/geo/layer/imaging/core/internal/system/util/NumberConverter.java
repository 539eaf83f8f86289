package geo.layer.imaging.core.internal.system.util;

/**
 * Numeric conversions with .NET Convert semantics.
 */
public final class NumberConverter
{
	private NumberConverter()
	{
	}

	/**
	 * Rounds half to even, as Convert.ToInt32(double) does: 20.5 gives 20 and 21.5 gives 22.
	 */
	public static int toInt32(Double value)
	{
		return (int) Math.rint(value);
	}
}
