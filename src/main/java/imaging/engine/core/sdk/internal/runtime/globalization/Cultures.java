/*
 * Hands callers the current locale by passing straight through to LocaleSource.getCurrent.
 */
package imaging.engine.core.sdk.internal.runtime.globalization;

import geo.layer.runtime.core.lang.system.globalization.LocaleSource;

public final class Cultures
{
	public static LocaleSource getCurrent()
	{
		return LocaleSource.getCurrent();
	}
}
