package geo.layer.core.port.net.system;

/**
 * An argument is invalid (.NET ArgumentException). Each other ArgumentException is a subclass, and
 * so are ArgumentNullException and ArgumentOutOfRangeException.
 */
public class ArgumentException extends IllegalArgumentException
{
	public ArgumentException()
	{
		super("Value does not fall within the expected range.");
	}

	public ArgumentException(String message)
	{
		super(message);
	}

	public ArgumentException(String message, String paramName)
	{
		super(paramName == null || paramName.isEmpty() ? message : message + " (Parameter '" + paramName + "')");
	}

	public ArgumentException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
