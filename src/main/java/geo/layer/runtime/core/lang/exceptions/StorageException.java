package geo.layer.runtime.core.lang.exceptions;

import geo.layer.core.port.net.system.ArrayTypeMismatchException;

/**
 * Source and destination arrays of incompatible types.
 */
public class StorageException extends ArrayTypeMismatchException
{
	public StorageException()
	{
		super();
	}

	public StorageException(String message)
	{
		super(message);
	}
}
