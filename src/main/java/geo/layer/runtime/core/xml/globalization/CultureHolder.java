package geo.layer.runtime.core.xml.globalization;

/**
 * The current culture, as geo.layer.core.internal.platform.system.globalization.CultureHolder.
 */
public class CultureHolder extends geo.layer.core.internal.platform.system.globalization.CultureHolder
{
}
