/*
 * An InvalidOperationException subtype whose three constructors forward nothing, a message, or a
 * message with its cause.
 */
package geo.layer.runtime.core.lang.exceptions;

import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;

public class EmptyCollectionException extends InvalidOperationException
{
	public EmptyCollectionException()
	{
		super();
	}

	public EmptyCollectionException(String message)
	{
		super(message);
	}

	public EmptyCollectionException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
