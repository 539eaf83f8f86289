/*
 * Divide-by-zero error type, adding no members to its base class.
 */
package geo.layer.runtime.core.lang.system.exceptions;

public class DivideByZeroException extends geo.layer.core.port.net.system.DivideByZeroException
{
}
