package pdf.library.core.internal.system.types;

import java.lang.reflect.Array;

public final class ArrayHelper
{
	private ArrayHelper()
	{
	}

	/**
	 * A new array of length elements of the component type (.NET Array.CreateInstance).
	 */
	public static Object createInstance(Class<?> componentType, int length)
	{
		return Array.newInstance(componentType, length);
	}
}
