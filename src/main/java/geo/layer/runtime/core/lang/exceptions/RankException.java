/*
 * Forwards its message to the port's RankException, adding nothing else.
 */
package geo.layer.runtime.core.lang.exceptions;

public class RankException extends geo.layer.core.port.net.system.RankException
{
	public RankException(String message)
	{
		super(message);
	}
}
