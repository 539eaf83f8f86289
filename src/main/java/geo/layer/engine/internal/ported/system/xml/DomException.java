/*
 * Unchecked DOM error carrying only a message.
 */
package geo.layer.engine.internal.ported.system.xml;

public class DomException extends RuntimeException
{
	public DomException(String message)
	{
		super(message);
	}
}
