package geo.layer.core.sdk.internal.runtime.objects;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	/**
	 * The "as" operator: the object if it is of the type, else null.
	 */
	public static <T> T lookup(Object o, Class<T> type)
	{
		return tryCast(o, type);
	}
}
