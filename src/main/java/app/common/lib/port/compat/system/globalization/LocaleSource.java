package app.common.lib.port.compat.system.globalization;

import java.util.Locale;

/**
 * A culture as CultureComparator sees it: the current one, the invariant one and its collator.
 */
public class LocaleSource extends geo.layer.runtime.core.lang.system.globalization.LocaleSource
{
	public LocaleSource(Locale locale)
	{
		super(locale);
	}

	public static LocaleSource defaultCulture()
	{
		return new LocaleSource(Locale.getDefault(Locale.Category.FORMAT));
	}

	public static LocaleSource alternateCulture()
	{
		return new LocaleSource(Locale.ROOT);
	}

	public StringCollator getCollator()
	{
		return new StringCollator(getLocale());
	}
}
