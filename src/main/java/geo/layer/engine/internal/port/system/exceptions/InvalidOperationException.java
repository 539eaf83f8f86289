/*
 * Invalid-operation error for this package; it only passes its message to the runtime type.
 */
package geo.layer.engine.internal.port.system.exceptions;

public class InvalidOperationException extends geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException
{
	public InvalidOperationException(String message)
	{
		super(message);
	}
}
