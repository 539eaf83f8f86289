/*
 * Gives two TypeRules helpers other names: findConverter returns valueTypeOf for the type, and
 * isCopyCompatible returns canCopyDirectly.
 */
package geo.layer.runtime.interop.system.reflection;

import geo.layer.runtime.core.lang.conversion.TypeRules;

public class ObjectTable extends TypeRules
{
	public static Object findConverter(Class<?> type)
	{
		return valueTypeOf(type);
	}

	public static boolean isCopyCompatible(Class<?> source, Class<?> destination)
	{
		return canCopyDirectly(source, destination);
	}
}
