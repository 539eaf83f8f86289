/*
 * Makes FormatUtil available under this package's name; it adds no members.
 */
package geo.layer.engine.runtime.platform.lang;

import geo.layer.runtime.core.lang.system.FormatUtil;

public class Equality extends FormatUtil
{
}
