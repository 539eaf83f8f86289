/*
 * A NotSupportedException subtype that only forwards its message to the parent.
 */
package geo.layer.runtime.core.lang.exceptions;

import geo.layer.core.port.net.system.NotSupportedException;

public class FixedSizeException extends NotSupportedException
{
	public FixedSizeException(String message)
	{
		super(message);
	}
}
