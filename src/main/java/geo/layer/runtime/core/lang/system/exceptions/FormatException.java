/*
 * Format error thrown by the number and composite formatters on malformed input.
 */
package geo.layer.runtime.core.lang.system.exceptions;

public class FormatException extends geo.layer.core.port.net.system.FormatException
{
	public FormatException()
	{
		super();
	}

	public FormatException(String message)
	{
		super(message);
	}
}
