package lib.core.shared.runtime.support.common.util;

/**
 * Unchecked conversions to long and int; the type code names the source's type.
 */
public final class BlockUtil
{
	private BlockUtil()
	{
	}

	public static long toLong(Long value, int typeCode)
	{
		return value;
	}

	public static int toInt(long value, int typeCode)
	{
		return (int) value;
	}
}
