/*
 * Hands out array accessors by element type. A primitive element type gets a new accessor on each
 * call, and every reference type shares one accessor built for Object.
 */
package geo.layer.runtime.interop.system.reflection.access;

import geo.layer.runtime.core.lang.reflect.ObjectTable;

public class ElementAccessor extends ObjectTable
{
	private static final ElementAccessor OBJECTS = new ElementAccessor(Object.class);

	private ElementAccessor(Class<?> elementType)
	{
		super(elementType);
	}

	public static ElementAccessor of(Class<?> elementType)
	{
		// A reference element type never gets its own accessor; it always receives OBJECTS.
		return elementType.isPrimitive() ? new ElementAccessor(elementType) : OBJECTS;
	}

	public static ElementAccessor ofObjects()
	{
		return OBJECTS;
	}

	public int lengthOf(Object array)
	{
		return length(array);
	}
}
