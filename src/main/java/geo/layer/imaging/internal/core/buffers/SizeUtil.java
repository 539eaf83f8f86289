package geo.layer.imaging.internal.core.buffers;

import geo.layer.imaging.internal.core.errors.ArgumentException;

public final class SizeUtil
{
	private SizeUtil()
	{
	}

	/**
	 * Bytes taken by count values of a boxed primitive type, e.g. 4 for one Integer.
	 */
	public static long sizeOf(Class<?> type, int count)
	{
		try {
			return (long)type.getField("BYTES").getInt(null) * count;
		} catch (ReflectiveOperationException e) {
			throw new ArgumentException("No fixed size for " + type.getName());
		}
	}
}
