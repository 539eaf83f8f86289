package geo.layer.core.port.net.system;

/**
 * The call is not valid in the object's current state (.NET InvalidOperationException).
 */
public class PageTreeException extends geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException
{
	public PageTreeException()
	{
		super();
	}

	public PageTreeException(String message)
	{
		super(message);
	}
}
