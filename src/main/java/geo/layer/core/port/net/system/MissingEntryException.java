/*
 * InvalidOperationException subtype whose three constructors each pass their arguments straight to
 * the superclass constructor.
 */
package geo.layer.core.port.net.system;

import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;

public class MissingEntryException extends InvalidOperationException
{
	public MissingEntryException()
	{
		super();
	}

	public MissingEntryException(String message)
	{
		super(message);
	}

	public MissingEntryException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
