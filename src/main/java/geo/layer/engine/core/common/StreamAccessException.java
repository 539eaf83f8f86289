/*
 * A NotSupportedException under its own name, built from a message passed straight up.
 */
package geo.layer.engine.core.common;

import geo.layer.core.port.net.system.NotSupportedException;

public class StreamAccessException extends NotSupportedException
{
	public StreamAccessException(String message)
	{
		super(message);
	}
}
