/*
 * Unchecked exception carrying only a message, with no default text.
 */
package geo.layer.core.port.net.system;

public class DimensionException extends RuntimeException
{
	public DimensionException(String message)
	{
		super(message);
	}
}
