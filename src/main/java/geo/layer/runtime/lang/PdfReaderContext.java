package geo.layer.runtime.lang;

import geo.layer.compat.core.system.EnumSupport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the ported enums (.NET Enum): each registers its names and values when its class
 * initializes, and getName looks a value up.
 */
public class PdfReaderContext
{
	private static final Map<Class<?>, EnumSupport.EnumBase> TYPES = new ConcurrentHashMap<>();

	protected PdfReaderContext()
	{
	}

	public static void register(EnumSupport.EnumBase type)
	{
		TYPES.put(type.getEnumType(), type);
	}

	/**
	 * The name of value in the enum type; a value with no name is written as its number, as
	 * .NET's Enum.ToString does.
	 */
	public static String getName(Class<?> type, long value)
	{
		try
		{
			// Runs the type's static registration if it has not run yet.
			Class.forName(type.getName(), true, type.getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
		EnumSupport.EnumBase registered = TYPES.get(type);
		String name = registered == null ? null : registered.nameOf(value);
		return name != null ? name : Long.toString(value);
	}
}
