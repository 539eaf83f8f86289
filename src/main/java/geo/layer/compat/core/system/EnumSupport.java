package geo.layer.compat.core.system;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Support for the ported enums.
 */
public class EnumSupport
{
	/**
	 * The names and values of one enum type, in the order they were added.
	 */
	public abstract static class EnumBase
	{
		private final Class<?> enumType;
		private final Class<?> underlyingType;
		private final Map<String, Long> values = new LinkedHashMap<>();

		protected EnumBase(Class<?> enumType, Class<?> underlyingType)
		{
			this.enumType = enumType;
			this.underlyingType = underlyingType;
		}

		protected final void addEntry(String name, long value)
		{
			values.put(name, value);
		}
	}
}
