/*
 * Runtime-package exception that passes its message to the port's ArgumentException.
 */
package geo.layer.runtime.system.core.exceptions;

public class ArgumentException extends geo.layer.core.port.net.system.ArgumentException
{
	public ArgumentException(String message)
	{
		super(message);
	}
}
