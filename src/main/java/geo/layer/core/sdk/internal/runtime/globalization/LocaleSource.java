package geo.layer.core.sdk.internal.runtime.globalization;

/**
 * The current culture, as the drawing types here format their numbers with it.
 */
public final class LocaleSource
{
	public static geo.layer.runtime.core.lang.system.globalization.LocaleSource current()
	{
		return geo.layer.runtime.core.lang.system.globalization.LocaleSource.getCurrent();
	}
}
