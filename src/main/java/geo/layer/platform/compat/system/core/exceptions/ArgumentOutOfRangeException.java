/*
 * Out-of-range error passing parameter name, then message, to the base class.
 */
package geo.layer.platform.compat.system.core.exceptions;

public class ArgumentOutOfRangeException extends geo.layer.core.port.net.system.ArgumentOutOfRangeException
{
	public ArgumentOutOfRangeException(String paramName, String message)
	{
		super(paramName, message);
	}
}
