package geo.layer.imaging.internal.core.util;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	/**
	 * Convert.ToInt32(double): rounds to the nearest whole number, halves to even.
	 */
	public static int toInt(double value)
	{
		return (int) Math.rint(value);
	}
}
