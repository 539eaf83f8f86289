/*
 * Unchecked exception with only a message constructor, no default text.
 */
package geo.layer.core.port.net.system;

public class RankException extends RuntimeException
{
	public RankException(String message)
	{
		super(message);
	}
}
