package geo.layer.platform.compat.system.core.util;

import geo.layer.core.port.net.system.FormatProvider;

/**
 * The format provider a text writer is given (.NET IFormatProvider).
 */
public abstract class Encoding implements FormatProvider
{
}
