/*
 * Tests whether two arguments are one and the same object, without calling equals.
 */
package geo.layer.core.internal.graphics.common.util;

import geo.layer.runtime.core.lang.system.FormatUtil;

public class ObjectUtil extends FormatUtil
{
	public static boolean isSameReference(Object a, Object b)
	{
		return a == b;
	}
}
