package geo.layer.runtime.core.lang.exceptions;

import geo.layer.core.port.net.system.InvalidCastException;

/**
 * A value that cannot be stored in the array.
 */
public class InvalidValueException extends InvalidCastException
{
	public InvalidValueException()
	{
		super();
	}

	public InvalidValueException(String message)
	{
		super(message);
	}
}
