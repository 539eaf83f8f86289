package geo.layer.core.psd.internal.impl.util;

/**
 * Type tests over the PSD blocks (.NET "is" and "as").
 */
public final class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	private BlockUtil()
	{
	}

	public static boolean isBlock(Object block, Class<?> type)
	{
		return type.isInstance(block);
	}

	/**
	 * The block as type, or null when it is not one.
	 */
	public static <T> T getBlock(Object block, Class<T> type)
	{
		return tryCast(block, type);
	}
}
