/*
 * Wraps a Class in the engine's type info, adding no members.
 */
package lib.docs.core.common.system.base;

public class TypeInfo extends app.pdf.engine.common.util.lang.TypeInfo
{
	public TypeInfo(Class<?> type)
	{
		super(type);
	}
}
