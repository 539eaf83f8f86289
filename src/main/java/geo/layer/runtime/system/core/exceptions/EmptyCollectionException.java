/*
 * Runtime-package EmptyCollectionException whose constructors forward to the core one, with or
 * without a message.
 */
package geo.layer.runtime.system.core.exceptions;

public class EmptyCollectionException extends geo.layer.runtime.core.lang.exceptions.EmptyCollectionException
{
	public EmptyCollectionException()
	{
		super();
	}

	public EmptyCollectionException(String message)
	{
		super(message);
	}
}
