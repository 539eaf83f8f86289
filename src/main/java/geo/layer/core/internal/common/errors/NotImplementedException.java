/*
 * The runtime's not-implemented error type under this package's name.
 */
package geo.layer.core.internal.common.errors;

public class NotImplementedException extends geo.layer.core.port.net.system.NotImplementedException
{
}
