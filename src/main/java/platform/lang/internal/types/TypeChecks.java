package platform.lang.internal.types;

public final class TypeChecks
{
	private TypeChecks()
	{
	}

	/**
	 * C# "is": false for null.
	 */
	public static boolean isInstance(Object value, Class<?> type)
	{
		return type.isInstance(value);
	}
}
