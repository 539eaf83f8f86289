/*
 * Wraps a Class as a RuntimeType: of reads an object's class, so it needs a non-null object, and
 * sameAs defers to isSameType.
 */
package geo.layer.core.runtime.internal.shared.util;

import geo.layer.runtime.core.lang.system.RuntimeType;

/**
 * An object's runtime type (GetType()).
 */
public class TypeInfo extends RuntimeType
{
	public TypeInfo(Class<?> type)
	{
		super(type);
	}

	public static TypeInfo of(Object o)
	{
		return new TypeInfo(o.getClass());
	}

	public boolean sameAs(RuntimeType other)
	{
		return isSameType(other);
	}
}
