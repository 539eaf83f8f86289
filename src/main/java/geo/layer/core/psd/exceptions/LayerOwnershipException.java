/*
 * Unchecked exception whose single constructor takes only a message.
 */
package geo.layer.core.psd.exceptions;

public class LayerOwnershipException extends RuntimeException
{
	public LayerOwnershipException(String message)
	{
		super(message);
	}
}
