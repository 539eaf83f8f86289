package geo.layer.core.internal.common.util;

public final class BooleanHash
{
	/**
	 * Boolean.GetHashCode: 1 for true, 0 for false.
	 */
	public static int hash(boolean value)
	{
		return value ? 1 : 0;
	}
}
