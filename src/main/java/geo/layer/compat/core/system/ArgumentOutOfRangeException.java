/*
 * Out-of-range argument exception for this package, built from the parameter name.
 */
package geo.layer.compat.core.system;

public class ArgumentOutOfRangeException extends geo.layer.core.port.net.system.ArgumentOutOfRangeException
{
	public ArgumentOutOfRangeException(String paramName)
	{
		super(paramName);
	}
}
