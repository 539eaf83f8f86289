/*
 * Adds a checked long-to-int conversion to the inherited block helpers.
 */
package geo.layer.core.imaging.internal.common.lang;

import geo.layer.runtime.core.lang.system.exceptions.OverflowException;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	/**
	 * A checked conversion to int.
	 */
	public static int ensureInt(long value)
	{
		// Casting and comparing back catches out-of-range values: 2147483648 casts to -2147483648,
		// which differs, so it throws.
		if (value != (int) value)
			throw new OverflowException("Arithmetic operation resulted in an overflow.");
		return (int) value;
	}
}
