/*
 * Forwards a message, or a message with a cause, to the port's IndexOutOfRangeException of the
 * same name.
 */
package geo.layer.runtime.core.lang.exceptions;

public class IndexOutOfRangeException extends geo.layer.core.port.net.system.IndexOutOfRangeException
{
	public IndexOutOfRangeException(String message)
	{
		super(message);
	}

	public IndexOutOfRangeException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
