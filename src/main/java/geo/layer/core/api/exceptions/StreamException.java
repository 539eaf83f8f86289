/*
 * Unchecked exception for stream failures, with or without a message.
 */
package geo.layer.core.api.exceptions;

public class StreamException extends RuntimeException
{
	public StreamException()
	{
		super();
	}

	public StreamException(String message)
	{
		super(message);
	}
}
