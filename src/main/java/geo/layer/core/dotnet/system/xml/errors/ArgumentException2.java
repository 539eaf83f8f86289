/*
 * Adds nothing to the port's ArgumentException2; it only gives that type a name in this package.
 */
package geo.layer.core.dotnet.system.xml.errors;

public class ArgumentException2 extends geo.layer.core.port.net.system.ArgumentException2
{
}
