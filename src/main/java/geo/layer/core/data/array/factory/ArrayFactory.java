package geo.layer.core.data.array.factory;

import geo.layer.core.data.array.type.TypeSpec;

import java.lang.reflect.Array;

/**
 * Creates Java arrays of one component type.
 */
public class ArrayFactory
{
	private final Class<?> componentType;

	private ArrayFactory(Class<?> componentType)
	{
		this.componentType = componentType;
	}

	public static ArrayFactory forType(TypeSpec spec)
	{
		return new ArrayFactory(spec.getType());
	}

	/**
	 * A new array of the given length; when source is given, its first elements are copied in
	 * (as many as both arrays hold).
	 */
	public Object create(int length, Object source)
	{
		Object array = Array.newInstance(componentType, length);
		if (source != null)
			System.arraycopy(source, 0, array, 0, Math.min(length, Array.getLength(source)));
		return array;
	}
}
