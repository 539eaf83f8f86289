/*
 * Argument error that passes only its message to the base class.
 */
package geo.layer.platform.compat.system.core.exceptions;

public class ArgumentException extends geo.layer.core.port.net.system.ArgumentException
{
	public ArgumentException(String message)
	{
		super(message);
	}
}
