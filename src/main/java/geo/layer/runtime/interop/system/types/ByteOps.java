/*
 * Extends BlockUtil with typeOf, which wraps a class in a new TypeDescriptor.
 */
package geo.layer.runtime.interop.system.types;

import geo.layer.core.port.net.system.TypeDescriptor;
import geo.layer.runtime.core.lang.types.BlockUtil;

public class ByteOps extends BlockUtil
{
	public static TypeDescriptor typeOf(Class<?> type)
	{
		return new TypeDescriptor(type);
	}
}
