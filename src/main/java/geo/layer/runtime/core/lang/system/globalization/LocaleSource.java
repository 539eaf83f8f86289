/*
 * Wraps a Java locale as a culture and builds its number symbols once at construction, so
 * getNumberFormat returns the same object on each call to one instance.
 */
package geo.layer.runtime.core.lang.system.globalization;

import geo.layer.runtime.core.lang.system.FormatProvider;

import java.util.Locale;

/**
 * A culture (.NET CultureInfo); the current one follows the JVM's default format locale.
 */
public class LocaleSource implements FormatProvider
{
	private final Locale locale;
	private final NumberFormatInfo numberFormat;

	public LocaleSource(Locale locale)
	{
		this.locale = locale;
		this.numberFormat = new NumberFormatInfo(locale);
	}

	public Locale getLocale()
	{
		return locale;
	}

	/**
	 * A new instance is built per call, so a changed default locale shows up at the next call.
	 */
	public static LocaleSource getCurrent()
	{
		return new LocaleSource(Locale.getDefault(Locale.Category.FORMAT));
	}

	public NumberFormatInfo getNumberFormat()
	{
		return numberFormat;
	}
}
