/*
 * Unchecked exception that carries only a message.
 */
package geo.layer.engine.internal.ported.system;

public class InternalException extends RuntimeException
{
	public InternalException(String message)
	{
		super(message);
	}
}
