/*
 * The shared not-supported exception under this package's name.
 */
package geo.layer.common.runtime.compat.system;

public class NotSupportedException extends geo.layer.core.port.net.system.NotSupportedException
{
}
