/*
 * An argument exception for the common imaging code that passes the message, and the parameter
 * name when given, to its base.
 */
package geo.layer.imaging.internal.common.exceptions;

public class ArgumentException extends geo.layer.core.port.net.system.ArgumentException
{
	public ArgumentException(String message)
	{
		super(message);
	}

	public ArgumentException(String message, String paramName)
	{
		super(message, paramName);
	}
}
