package geo.layer.core.internal.platform.system;

/**
 * .NET Enum.GetName for enums whose values run 0, 1, 2... in declaration order.
 */
public final class EnumNames
{
	private EnumNames()
	{
	}

	/**
	 * The name of the constant with the given value, or the number itself when none has it.
	 */
	public static String nameOf(Class<? extends Enum<?>> type, int value)
	{
		Enum<?>[] constants = type.getEnumConstants();
		return value >= 0 && value < constants.length ? constants[value].name() : String.valueOf(value);
	}
}
