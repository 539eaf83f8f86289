/*
 * Renames the ported NotSupportedException, keeping only its implicit no-argument constructor.
 */
package lib.core.shared.runtime.support.common.errors;

public class NotSupportedException extends geo.layer.core.port.net.system.NotSupportedException
{
}
