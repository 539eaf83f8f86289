package geo.layer.runtime.core.lang.reflect;

import java.lang.reflect.Array;

/**
 * Reads and writes the elements of a Java array whose elements are of one type: primitive
 * elements are boxed on the way out and unboxed (and widened) on the way in.
 */
public class ObjectTable
{
	private static final ObjectTable ARRAYS = new ObjectTable(Object.class);

	private final boolean primitive;

	protected ObjectTable(Class<?> elementType)
	{
		primitive = elementType.isPrimitive();
	}

	/**
	 * For arrays of references, arrays included.
	 */
	public static ObjectTable forArrays()
	{
		return ARRAYS;
	}

	public static ObjectTable forType(Class<?> elementType)
	{
		return elementType.isPrimitive() ? new ObjectTable(elementType) : ARRAYS;
	}

	public Object get(Object array, int index)
	{
		return primitive ? Array.get(array, index) : ((Object[]) array)[index];
	}

	/**
	 * A value the element type cannot take throws ArrayStoreException, as a reference array does.
	 */
	public void set(Object array, int index, Object value)
	{
		if (!primitive)
		{
			((Object[]) array)[index] = value;
			return;
		}
		try
		{
			Array.set(array, index, value);
		}
		catch (IllegalArgumentException e)
		{
			throw new ArrayStoreException(e.getMessage());
		}
	}

	public int length(Object array)
	{
		return Array.getLength(array);
	}
}
