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

		public final Class<?> getEnumType()
		{
			return enumType;
		}

		public final String[] getNames()
		{
			return values.keySet().toArray(new String[0]);
		}

		public final Long[] getValues()
		{
			return values.values().toArray(new Long[0]);
		}

		/**
		 * The name registered for value, or null when none is.
		 */
		public final String nameOf(long value)
		{
			for (Map.Entry<String, Long> entry : values.entrySet())
				if (entry.getValue() == value)
					return entry.getKey();
			return null;
		}
	}
}
