/*
 * A NotSupportedException subtype that can be built with no message or with one.
 */
package geo.layer.runtime.core.lang.exceptions;

import geo.layer.core.port.net.system.NotSupportedException;

public class UnsupportedRemoveException extends NotSupportedException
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
