package geo.layer.runtime.lang;

import geo.layer.compat.core.system.EnumSupport;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.core.lang.system.RuntimeType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the ported enums (.NET Enum): each registers its names and values when its class
 * initializes, and getName, getNames and getValues look them up.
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
		EnumSupport.EnumBase registered = registered(type);
		String name = registered == null ? null : registered.nameOf(value);
		return name != null ? name : Long.toString(value);
	}

	/**
	 * Enum.GetNames: the names of the enum type in the order they were registered.
	 */
	public static String[] getNames(RuntimeType type)
	{
		EnumSupport.EnumBase registered = registered(type.toJavaClass());
		return registered == null ? new String[0] : registered.getNames();
	}

	/**
	 * Enum.GetValues: the values of the enum type as Longs, in the order of getNames.
	 */
	public static CollectionUtils2 getValues(RuntimeType type)
	{
		EnumSupport.EnumBase registered = registered(type.toJavaClass());
		return CollectionUtils2.wrap(registered == null ? new Long[0] : registered.getValues());
	}

	private static EnumSupport.EnumBase registered(Class<?> type)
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
		return TYPES.get(type);
	}
}
