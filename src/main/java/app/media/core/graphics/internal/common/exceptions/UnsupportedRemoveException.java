/*
 * Subclass of the runtime UnsupportedRemoveException, built either with no arguments or with a
 * message passed to its base.
 */
package app.media.core.graphics.internal.common.exceptions;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
	public UnsupportedRemoveException()
	{
		super();
	}

	public UnsupportedRemoveException(String message)
	{
		super(message);
	}
}
