package geo.layer.port.runtime.system.globalization;

import geo.layer.runtime.core.lang.system.globalization.LocaleSource;

import java.util.Locale;

/**
 * A culture as the hash-code providers see it, with its text rules.
 */
public class CultureHolder extends LocaleSource
{
	public CultureHolder(Locale locale)
	{
		super(locale);
	}

	public static CultureHolder invariant()
	{
		return new CultureHolder(Locale.ROOT);
	}

	public Locale getCulture()
	{
		return getLocale();
	}

	public CultureTable getTable()
	{
		return new CultureTable(getLocale());
	}
}
