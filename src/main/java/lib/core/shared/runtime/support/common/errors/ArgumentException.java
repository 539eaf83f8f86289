/*
 * Forwards both constructors, with or without a message, to the ported ArgumentException.
 */
package lib.core.shared.runtime.support.common.errors;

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
