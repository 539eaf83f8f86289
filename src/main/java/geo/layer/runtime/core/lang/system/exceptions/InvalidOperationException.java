package geo.layer.runtime.core.lang.system.exceptions;

/**
 * A call not valid in the object's state (.NET InvalidOperationException); the
 * EmptyCollectionException classes are this exception.
 */
public class InvalidOperationException extends IllegalStateException
{
	public InvalidOperationException()
	{
		super("Operation is not valid due to the current state of the object.");
	}

	public InvalidOperationException(String message)
	{
		super(message);
	}

	public InvalidOperationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
