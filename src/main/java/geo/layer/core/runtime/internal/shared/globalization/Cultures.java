/*
 * Supplies a LocaleSource for the invariant culture, made anew on each call from Locale.ROOT.
 */
package geo.layer.core.runtime.internal.shared.globalization;

import geo.layer.runtime.core.lang.system.globalization.LocaleSource;

import java.util.Locale;

public final class Cultures
{
	public static LocaleSource invariant()
	{
		return new LocaleSource(Locale.ROOT);
	}
}
