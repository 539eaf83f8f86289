/*
 * Wraps a locale for string comparison. Each static accessor builds a new holder, and each
 * getTable call builds a fresh collator-backed comparer over the held locale.
 */
package geo.layer.compat.core.system.globalization;

import geo.layer.runtime.core.lang.system.globalization.LocaleSource;

import java.util.Locale;

/**
 * A culture as the comparers see it, with its string comparison.
 */
public class CultureHolder extends LocaleSource
{
	public CultureHolder(Locale locale)
	{
		super(locale);
	}

	public static CultureHolder getInvariant()
	{
		return new CultureHolder(Locale.ROOT);
	}

	public static CultureHolder getCurrent()
	{
		// Uses the default locale of the FORMAT category.
		return new CultureHolder(Locale.getDefault(Locale.Category.FORMAT));
	}

	public ObjectTable getTable()
	{
		return new ObjectTable(getLocale());
	}
}
