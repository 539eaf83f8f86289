package geo.layer.core.port.net.system;

/**
 * A null argument (.NET ArgumentNullException); the NullArgumentException classes are this
 * exception.
 */
public class ArgumentNullException extends ArgumentException
{
	public ArgumentNullException()
	{
		super("Value cannot be null.");
	}

	public ArgumentNullException(String paramName)
	{
		super("Value cannot be null.", paramName);
	}

	public ArgumentNullException(String paramName, String message)
	{
		super(message, paramName);
	}
}
