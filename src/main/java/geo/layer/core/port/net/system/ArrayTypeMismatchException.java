/*
 * Array store error with .NET naming, caught by any ArrayStoreException handler.
 */
package geo.layer.core.port.net.system;

public class ArrayTypeMismatchException extends ArrayStoreException
{
	public ArrayTypeMismatchException()
	{
		super();
	}

	public ArrayTypeMismatchException(String message)
	{
		super(message);
	}
}
