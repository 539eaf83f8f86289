/*
 * MathUtil with one extra name that delegates to divRem.
 */
package geo.layer.core.port.net.system;

import geo.layer.runtime.core.lang.system.MathUtil;

public class MathUtils extends MathUtil
{
	/**
	 * Returns whatever divRem gives for start and length, passing remainder through.
	 */
	public static int startIndexFor(int start, int length, int[] remainder)
	{
		return divRem(start, length, remainder);
	}
}
