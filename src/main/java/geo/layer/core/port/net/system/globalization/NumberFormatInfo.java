package geo.layer.core.port.net.system.globalization;

/**
 * The same number format info as the runtime one; getCurrentInfo comes from it.
 */
public class NumberFormatInfo extends geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo
{
}
