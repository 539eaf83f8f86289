package pdf.library.core.internal.system.types.globalization;

import geo.layer.runtime.core.lang.system.globalization.LocaleSource;

import java.util.Locale;

/**
 * A culture named by its .NET name, such as "ru-RU".
 */
public class CultureHolder extends LocaleSource
{
	public CultureHolder(String name)
	{
		super(Locale.forLanguageTag(name));
	}
}
