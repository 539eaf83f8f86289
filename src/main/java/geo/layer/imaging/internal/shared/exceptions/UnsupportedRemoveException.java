/*
 * Passes the message straight to the same-named base exception.
 */
package geo.layer.imaging.internal.shared.exceptions;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
	public UnsupportedRemoveException(String message)
	{
		super(message);
	}
}
