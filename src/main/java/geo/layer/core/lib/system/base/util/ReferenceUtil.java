/*
 * Makes the runtime FormatUtil available under this package's name, adding nothing.
 */
package geo.layer.core.lib.system.base.util;

import geo.layer.runtime.core.lang.system.FormatUtil;

public class ReferenceUtil extends FormatUtil
{
}
