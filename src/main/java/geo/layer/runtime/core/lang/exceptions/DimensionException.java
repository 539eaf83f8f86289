/*
 * Hands its message to the port's DimensionException, adding nothing else.
 */
package geo.layer.runtime.core.lang.exceptions;

public class DimensionException extends geo.layer.core.port.net.system.DimensionException
{
	public DimensionException(String message)
	{
		super(message);
	}
}
