package geo.layer.imaging.internal.shared.util;

/**
 * Type tests as the tiled image code names them; a thin subclass of the canonical BlockUtil.
 */
public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	/**
	 * The "as" operator: value as type, or null when it is not one.
	 */
	public static <T> T findOfType(Object value, Class<T> type)
	{
		return tryCast(value, type);
	}
}
