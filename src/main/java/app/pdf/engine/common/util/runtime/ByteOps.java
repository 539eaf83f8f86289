package app.pdf.engine.common.util.runtime;

import app.pdf.engine.common.util.lang.TypeInfo;

public class ByteOps extends geo.layer.runtime.core.lang.types.BlockUtil
{
	protected ByteOps()
	{
	}

	/**
	 * The value as type, or null when it is not one (C# "as").
	 */
	public static <T> T cast(Object value, Class<T> type)
	{
		return tryCast(value, type);
	}

	public static TypeInfo describe(Class<?> type)
	{
		return new TypeInfo(type);
	}
}
