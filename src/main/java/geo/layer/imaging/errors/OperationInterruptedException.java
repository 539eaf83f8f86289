/*
 * An unchecked error that carries only a message and no cause.
 */
package geo.layer.imaging.errors;

public class OperationInterruptedException extends RuntimeException
{
	public OperationInterruptedException(String message)
	{
		super(message);
	}
}
