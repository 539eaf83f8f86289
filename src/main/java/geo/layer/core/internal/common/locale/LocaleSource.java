package geo.layer.core.internal.common.locale;

/**
 * The current culture, as the drawing types here format their numbers with it.
 */
public final class LocaleSource
{
	public static geo.layer.runtime.core.lang.system.globalization.LocaleSource getLocale()
	{
		return geo.layer.runtime.core.lang.system.globalization.LocaleSource.getCurrent();
	}
}
