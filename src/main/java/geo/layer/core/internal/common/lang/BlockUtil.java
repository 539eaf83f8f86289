package geo.layer.core.internal.common.lang;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	/**
	 * Math.Round: halves go to the even neighbour.
	 */
	public static int round(double value)
	{
		return (int) Math.rint(value);
	}
}
