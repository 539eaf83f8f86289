/*
 * Double classification helpers; the infinity checks compare by equality, so NaN makes both false.
 */
package geo.layer.core.port.net.system;

public class DoubleUtil
{
	public static boolean isNaN(double value)
	{
		return Double.isNaN(value);
	}

	public static boolean isPositiveInfinity(double value)
	{
		return value == Double.POSITIVE_INFINITY;
	}

	public static boolean isNegativeInfinity(double value)
	{
		return value == Double.NEGATIVE_INFINITY;
	}
}
