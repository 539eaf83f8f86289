package geo.layer.imaging.internal.common.util;

import geo.layer.imaging.internal.common.runtime.FieldType;

public class BlockUtil extends geo.layer.core.engine.internal.common.lang.BlockUtil
{
	/**
	 * The (int) cast of a double: truncates toward zero.
	 */
	public static int asInt(double value)
	{
		return (int) value;
	}

	public static long asLong(double value)
	{
		return (long) value;
	}

	/**
	 * The typeof operator on a class of field constants.
	 */
	public static FieldType tagIdOf(Class<?> type)
	{
		return new FieldType(type);
	}
}
