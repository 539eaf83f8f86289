package geo.layer.engine.model.data.common.base;

import geo.layer.runtime.core.lang.system.RuntimeType;

/**
 * The type registry under this package's name: classOf is typeof.
 */
public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	public static RuntimeType classOf(Class<?> type)
	{
		return typeOf(type);
	}
}
