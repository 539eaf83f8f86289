/*
 * Unchecked exception carrying only a message, handed to RuntimeException.
 */
package geo.layer.core.exception;

public class CoreException extends RuntimeException
{
	public CoreException(String message)
	{
		super(message);
	}
}
