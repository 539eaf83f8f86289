/*
 * Builds a new TypeInfo for a Class on each call.
 */
package lib.docs.core.common.system.runtime;

import lib.docs.core.common.system.base.TypeInfo;

public final class Types
{
	private Types()
	{
	}

	public static TypeInfo typeOf(Class<?> type)
	{
		return new TypeInfo(type);
	}
}
