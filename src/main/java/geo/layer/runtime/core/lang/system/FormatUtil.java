package geo.layer.runtime.core.lang.system;

import java.util.Arrays;

/**
 * .NET object helpers.
 */
public class FormatUtil
{
	/**
	 * The value's runtime type (.NET GetType()).
	 */
	public static Class<?> describe(Object value)
	{
		return value.getClass();
	}

	public static boolean referenceEquals(Object a, Object b)
	{
		return a == b;
	}

	public static boolean sameRef(Object a, Object b)
	{
		return a == b;
	}

	public static boolean areReferenceEqual(Object a, Object b)
	{
		return a == b;
	}

	public static boolean same(Object a, Object b)
	{
		return a == b;
	}

	/**
	 * Object.Equals(a, b): the same reference, or both non-null and a.equals(b).
	 */
	public static boolean areEqual(Object a, Object b)
	{
		return a == b || a != null && b != null && a.equals(b);
	}

	public static boolean objectEquals(Object a, Object b)
	{
		return areEqual(a, b);
	}

	public static boolean objectsEqual(Object a, Object b)
	{
		return areEqual(a, b);
	}

	public static Class<?> getType(Object o)
	{
		return o.getClass();
	}

	/**
	 * Element by element with equals; two null arrays are equal.
	 */
	public static boolean arrayEquals(Object[] a, Object[] b)
	{
		return Arrays.equals(a, b);
	}

	public static boolean isSame(Object a, Object b)
	{
		return a == b;
	}

	public static boolean identical(Object a, Object b)
	{
		return a == b;
	}

	public static boolean checkIdentity(Object a, Object b)
	{
		return a == b;
	}

	/**
	 * The == of .NET strings.
	 */
	public static boolean valuesEqual(String a, String b)
	{
		return MessageFormatter.areEqual(a, b);
	}

	/**
	 * GetType(): the object's runtime type.
	 */
	public static RuntimeType wrap(Object o)
	{
		return new RuntimeType(o.getClass());
	}

	/**
	 * GetType() as the same RuntimeType that typeOf gives for the class, so the two compare with ==.
	 */
	public static RuntimeType formatClassOf(Object o)
	{
		return geo.layer.runtime.core.lang.types.BlockUtil.typeOf(o.getClass());
	}
}
