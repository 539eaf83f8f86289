/*
 * Makes FormatUtil's members reachable under this package's name, adding nothing.
 */
package geo.layer.port.runtime.system;

import geo.layer.runtime.core.lang.system.FormatUtil;

public class ObjectHelper extends FormatUtil
{
}
