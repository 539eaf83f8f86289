package geo.layer.core.port.net.system;

/**
 * An operation the object does not support (.NET NotSupportedException); the
 * UnsupportedRemoveException classes are this exception.
 */
public class NotSupportedException extends UnsupportedOperationException
{
	public NotSupportedException()
	{
		super("Specified method is not supported.");
	}

	public NotSupportedException(String message)
	{
		super(message);
	}
}
