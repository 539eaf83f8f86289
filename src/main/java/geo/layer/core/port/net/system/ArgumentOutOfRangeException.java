package geo.layer.core.port.net.system;

/**
 * An argument out of range (.NET ArgumentOutOfRangeException); the ArgumentException2 classes are
 * this exception.
 */
public class ArgumentOutOfRangeException extends ArgumentException
{
	public ArgumentOutOfRangeException()
	{
		super("Specified argument was out of the range of valid values.");
	}

	public ArgumentOutOfRangeException(String paramName)
	{
		super("Specified argument was out of the range of valid values.", paramName);
	}

	public ArgumentOutOfRangeException(String paramName, String message)
	{
		super(message, paramName);
	}

	public ArgumentOutOfRangeException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
