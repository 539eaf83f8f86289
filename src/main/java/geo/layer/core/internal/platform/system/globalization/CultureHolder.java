/*
 * Forwards to LocaleSource.getCurrent, returning whatever locale the runtime reports as current at
 * each call.
 */
package geo.layer.core.internal.platform.system.globalization;

import geo.layer.runtime.core.lang.system.globalization.LocaleSource;

/**
 * .NET CultureInfo.CurrentCulture.
 */
public class CultureHolder
{
	public static LocaleSource getCulture()
	{
		return LocaleSource.getCurrent();
	}
}
