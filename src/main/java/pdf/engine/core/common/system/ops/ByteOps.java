package pdf.engine.core.common.system.ops;

public final class ByteOps extends app.pdf.engine.common.util.runtime.ByteOps
{
	private ByteOps()
	{
	}

	/**
	 * The value as type, or null when it is not one (C# "as").
	 */
	public static <T> T safeCast(Object value, Class<T> type)
	{
		return cast(value, type);
	}
}
