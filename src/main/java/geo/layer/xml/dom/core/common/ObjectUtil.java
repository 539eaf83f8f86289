/*
 * getType throws NullPointerException for null. referenceEquals tests identity, so two equal but
 * distinct strings give false.
 */
package geo.layer.xml.dom.core.common;

/**
 * .NET Object.GetType and Object.ReferenceEquals.
 */
public final class ObjectUtil
{
	private ObjectUtil()
	{
	}

	public static Class<?> getType(Object value)
	{
		return value.getClass();
	}

	public static boolean referenceEquals(Object a, Object b)
	{
		return a == b;
	}
}
