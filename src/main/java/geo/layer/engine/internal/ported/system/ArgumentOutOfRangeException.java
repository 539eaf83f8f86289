/*
 * Out-of-range argument error for this package, adding nothing to the core type.
 */
package geo.layer.engine.internal.ported.system;

public class ArgumentOutOfRangeException extends geo.layer.core.port.net.system.ArgumentOutOfRangeException
{
}
