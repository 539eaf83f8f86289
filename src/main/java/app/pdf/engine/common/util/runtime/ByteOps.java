package app.pdf.engine.common.util.runtime;

import app.pdf.engine.common.util.lang.TypeInfo;

public class ByteOps
{
	protected ByteOps()
	{
	}

	/**
	 * The value as type, or null when it is not one (C# "as").
	 */
	public static <T> T cast(Object value, Class<T> type)
	{
		return type.isInstance(value) ? type.cast(value) : null;
	}

	public static TypeInfo describe(Class<?> type)
	{
		return new TypeInfo(type);
	}
}
