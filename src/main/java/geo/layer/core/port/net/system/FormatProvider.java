package geo.layer.core.port.net.system;

/**
 * Supplies culture-specific formatting (.NET IFormatProvider); NumberFormatInfo and LocaleSource
 * are the providers.
 */
public interface FormatProvider
{
}
