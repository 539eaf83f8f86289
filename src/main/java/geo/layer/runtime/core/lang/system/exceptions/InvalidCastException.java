/*
 * Invalid-cast error type, with no members beyond its base class.
 */
package geo.layer.runtime.core.lang.system.exceptions;

public class InvalidCastException extends geo.layer.core.port.net.system.InvalidCastException
{
}
