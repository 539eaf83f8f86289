package app.pdf.engine.common.util.runtime;

import app.pdf.engine.common.util.lang.TypeInfo;
import java.util.concurrent.ConcurrentHashMap;

public class ByteOps
{
	private static final ConcurrentHashMap<Class<?>, TypeInfo> TYPES = new ConcurrentHashMap<>();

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
		return TYPES.computeIfAbsent(type, TypeInfo::new);
	}
}
