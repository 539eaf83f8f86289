package geo.layer.runtime.core.lang.conversion;

import geo.layer.runtime.core.lang.types.BlockUtil;

import java.lang.invoke.MethodType;
import java.util.Arrays;
import java.util.List;

/**
 * Which values an array's elements can take, and when arrays can be copied in bulk.
 */
public class TypeRules
{
	private static final List<Class<?>> WIDENING = Arrays.asList(byte.class, short.class, int.class, long.class, float.class, double.class);

	/**
	 * True when a value of class from can be stored in an element of type to: a subclass, or a
	 * boxed primitive that is to or widens to it (int into long, char into int).
	 */
	public static boolean isAssignable(Class<?> from, Class<?> to)
	{
		if (to.isAssignableFrom(from))
			return true;
		Class<?> p = MethodType.methodType(from).unwrap().returnType();
		if (!p.isPrimitive() || !to.isPrimitive())
			return false;
		// char widens like short but never to short.
		int a = p == char.class ? WIDENING.indexOf(short.class) : WIDENING.indexOf(p);
		return p == to || a >= 0 && WIDENING.indexOf(to) > a;
	}

	public static Object valueTypeOf(Class<?> type)
	{
		return BlockUtil.valueTypeOf(type);
	}

	/**
	 * True when System.arraycopy can copy between the element types: the same primitive, or
	 * references the destination type accepts.
	 */
	public static boolean canCopyDirectly(Class<?> source, Class<?> destination)
	{
		return source == destination || !source.isPrimitive() && !destination.isPrimitive() && destination.isAssignableFrom(source);
	}
}
