package geo.layer.compat.core.system;

/**
 * Base of the runtime's own errors (.NET SystemException).
 */
public class SystemException extends RuntimeException
{
	public SystemException(String message)
	{
		super(message);
	}
}
