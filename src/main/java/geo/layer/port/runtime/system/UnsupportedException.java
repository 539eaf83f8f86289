/*
 * A NotSupportedException under this package's name; it adds no members.
 */
package geo.layer.port.runtime.system;

import geo.layer.core.port.net.system.NotSupportedException;

public class UnsupportedException extends NotSupportedException
{
}
