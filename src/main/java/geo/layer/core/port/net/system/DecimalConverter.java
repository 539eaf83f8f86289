package geo.layer.core.port.net.system;

/**
 * The same .NET Convert as the runtime one.
 */
public class DecimalConverter extends geo.layer.runtime.core.lang.system.Convert
{
}
