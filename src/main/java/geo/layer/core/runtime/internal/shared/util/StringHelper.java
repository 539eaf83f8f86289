/*
 * MessageFormatter plus a check that is true for null and for empty strings.
 */
package geo.layer.core.runtime.internal.shared.util;

import geo.layer.runtime.core.lang.system.MessageFormatter;

public class StringHelper extends MessageFormatter
{
	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.isEmpty();
	}
}
