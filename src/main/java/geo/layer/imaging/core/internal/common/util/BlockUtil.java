package geo.layer.imaging.core.internal.common.util;

public class BlockUtil extends geo.layer.imaging.internal.core.util.BlockUtil
{
	/**
	 * The "as" operator: the object as the type, or null when it is not one.
	 */
	public static <T> T castAs(Object o, Class<T> type)
	{
		return cast(o, type);
	}
}
