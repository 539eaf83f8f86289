/*
 * Unchecked index error with a required message and an optional cause.
 */
package geo.layer.core.port.net.system;

public class IndexOutOfRangeException extends RuntimeException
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
