package pdf.library.core.internal.system.helpers;

import app.pdf.engine.common.util.runtime.ByteOps;

public final class Operators
{
	private Operators()
	{
	}

	/**
	 * The value as type, or null when it is not one (C# "as").
	 */
	public static <T> T as(Object value, Class<T> type)
	{
		return ByteOps.cast(value, type);
	}
}
