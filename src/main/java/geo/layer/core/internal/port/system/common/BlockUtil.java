/*
 * Passes type and registration straight to the inherited runtime register method.
 */
package geo.layer.core.internal.port.system.common;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
	public static void registerType(Class<?> type, Object registration)
	{
		register(type, registration);
	}
}
