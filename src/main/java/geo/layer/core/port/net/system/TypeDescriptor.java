/*
 * RuntimeType over a Java class; getType and isSameAs delegate to toJavaClass and isSameType.
 */
package geo.layer.core.port.net.system;

import geo.layer.runtime.core.lang.system.RuntimeType;

public class TypeDescriptor extends RuntimeType
{
	public TypeDescriptor(Class<?> type)
	{
		super(type);
	}

	public Class<?> getType()
	{
		return toJavaClass();
	}

	public boolean isSameAs(TypeDescriptor other)
	{
		return isSameType(other);
	}
}
