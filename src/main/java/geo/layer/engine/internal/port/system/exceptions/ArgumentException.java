/*
 * Argument error for this package, built on the core ArgumentException, with or without a message.
 */
package geo.layer.engine.internal.port.system.exceptions;

public class ArgumentException extends geo.layer.core.port.net.system.ArgumentException
{
	public ArgumentException()
	{
		super();
	}

	public ArgumentException(String message)
	{
		super(message);
	}
}
