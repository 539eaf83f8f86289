/*
 * Exposes BlockUtil's castTo as cast; castToInt uses Java's narrowing cast, which truncates toward
 * zero, so -2.7 gives -2.
 */
package imaging.engine.core.sdk.internal.runtime.util;

public class Operators extends geo.layer.runtime.core.lang.types.BlockUtil
{
	public static <T> T cast(Object o, Class<T> type)
	{
		return castTo(o, type);
	}

	public static int castToInt(double value)
	{
		return (int) value;
	}
}
