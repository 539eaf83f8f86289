/*
 * Null-argument error for this package, adding nothing to the core type.
 */
package geo.layer.engine.internal.port.system.exceptions;

public class ArgumentNullException extends geo.layer.core.port.net.system.ArgumentNullException
{
}
