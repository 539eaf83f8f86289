/*
 * Argument exception carrying a message, under this internal errors package.
 */
package geo.layer.core.api.internal.common.errors;

public class ArgumentException extends geo.layer.core.port.net.system.ArgumentException
{
	public ArgumentException(String message)
	{
		super(message);
	}
}
