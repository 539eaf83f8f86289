package geo.layer.core.internal.runtime;

import geo.layer.core.internal.port.system.exceptions.UnknownConstantException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum.Parse over the ported enums, which are classes of public static int constants.
 */
public final class ConstantParser
{
	/**
	 * The constants of an enum class by name.
	 */
	public static Map<String, Long> constants(Class<?> type)
	{
		Map<String, Long> result = new HashMap<>();
		try
		{
			for (Field f : type.getFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class)
					result.put(f.getName(), (long) f.getInt(null));
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
		return result;
	}

	public static long parseConstant(Class<?> type, String name, boolean ignoreCase)
	{
		for (Map.Entry<String, Long> c : constants(type).entrySet())
			if (ignoreCase ? c.getKey().equalsIgnoreCase(name.trim()) : c.getKey().equals(name.trim()))
				return c.getValue();
		throw new UnknownConstantException();
	}
}
