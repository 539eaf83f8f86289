/*
 * FormatUtil with isEqual as another name for areEqual.
 */
package geo.layer.core.port.net.system;

import geo.layer.runtime.core.lang.system.FormatUtil;

public class ObjectComparer extends FormatUtil
{
	public static boolean isEqual(Object a, Object b)
	{
		return areEqual(a, b);
	}
}
