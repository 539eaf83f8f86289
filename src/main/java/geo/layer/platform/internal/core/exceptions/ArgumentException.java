/*
 * Takes the parameter name first but hands the base constructor the message first.
 */
package geo.layer.platform.internal.core.exceptions;

public class ArgumentException extends geo.layer.core.port.net.system.ArgumentException
{
	public ArgumentException(String paramName, String message)
	{
		super(message, paramName);
	}
}
