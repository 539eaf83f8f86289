package pdfcore.system.lang;

public class ByteOps extends app.pdf.engine.common.util.runtime.ByteOps
{
	/**
	 * The value as type, or null when it is not one (C# "as").
	 */
	public static <T> T as(Object value, Class<T> type)
	{
		return cast(value, type);
	}
}
