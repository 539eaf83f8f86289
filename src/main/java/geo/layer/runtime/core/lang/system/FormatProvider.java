/*
 * Marker implemented by cultures and number-symbol sets so formatting calls accept them.
 */
package geo.layer.runtime.core.lang.system;

public interface FormatProvider extends geo.layer.core.port.net.system.FormatProvider
{
}
