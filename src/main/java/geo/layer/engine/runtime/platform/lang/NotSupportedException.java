/*
 * Makes the core NotSupportedException available here, with only the implicit no-argument
 * constructor.
 */
package geo.layer.engine.runtime.platform.lang;

public class NotSupportedException extends geo.layer.core.port.net.system.NotSupportedException
{
}
