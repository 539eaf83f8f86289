package geo.layer.runtime.core.lang.types;

import geo.layer.runtime.core.lang.system.RuntimeType;
import geo.layer.runtime.core.lang.system.structs.CloneableIterator;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of value types (.NET structs) and their default values. A value type registers
 * itself when its class initializes; arrays of it then hold default instances instead of nulls.
 */
public class BlockUtil
{
	private static final Map<Class<?>, Object> VALUE_TYPES = new ConcurrentHashMap<>();

	public static void register(Class<?> type, Object registration)
	{
		VALUE_TYPES.put(type, registration);
	}

	/**
	 * The registration of a value type, or null for any other type. A subclass of the value-type
	 * base is a value type even when it registers nothing; its registration is its class.
	 */
	public static Object valueTypeOf(Class<?> type)
	{
		try
		{
			// Runs the class's static registration if it has not run yet.
			Class.forName(type.getName(), true, type.getClassLoader());
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			// A primitive type has no class to load or initialize.
		}
		Object registration = VALUE_TYPES.get(type);
		return registration == null && CloneableIterator.class.isAssignableFrom(type) ? type : registration;
	}

	/**
	 * default(T): zero or false for a primitive, a new instance for a value type, else null.
	 */
	public static Object defaultValue(Class<?> type)
	{
		if (type.isPrimitive())
			return Array.get(Array.newInstance(type, 1), 0);
		if (valueTypeOf(type) == null)
			return null;
		try
		{
			return type.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static final Map<Class<?>, RuntimeType> TYPES = new ConcurrentHashMap<>();

	/**
	 * One RuntimeType per class, so typeof results compare with == as in .NET.
	 */
	public static RuntimeType typeOf(Class<?> type)
	{
		return TYPES.computeIfAbsent(type, RuntimeType::new);
	}

	/**
	 * The "is" operator: false for null.
	 */
	public static boolean isInstance(Object o, Class<?> type)
	{
		return type.isInstance(o);
	}

	public static boolean isInstanceOf(Object o, Class<?> type)
	{
		return type.isInstance(o);
	}

	/**
	 * The "as" operator: o as the type, or null when it is not one.
	 */
	public static <T> T tryCast(Object o, Class<T> type)
	{
		return type.isInstance(o) ? type.cast(o) : null;
	}

	/**
	 * A checked cast; null passes.
	 */
	public static <T> T castTo(Object o, Class<T> type)
	{
		return type.cast(o);
	}
}
