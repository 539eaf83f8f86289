package geo.layer.core.internal.common.convert;

import geo.layer.runtime.core.lang.system.exceptions.OverflowException;

public final class ObjectTable
{
	/**
	 * Convert.ToInt32(double): halves round to even, and values outside the int range throw.
	 */
	public static int toInt(double value)
	{
		double rounded = Math.rint(value);
		if (!(rounded >= Integer.MIN_VALUE && rounded <= Integer.MAX_VALUE))
			throw new OverflowException("Value was either too large or too small for an Int32.");
		return (int) rounded;
	}
}
