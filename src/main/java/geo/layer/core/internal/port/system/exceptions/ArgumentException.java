/*
 * Passes its message unchanged to the ported ArgumentException it extends.
 */
package geo.layer.core.internal.port.system.exceptions;

public class ArgumentException extends geo.layer.core.port.net.system.ArgumentException
{
	public ArgumentException(String message)
	{
		super(message);
	}
}
