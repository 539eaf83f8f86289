/*
 * Overflow error type; its two constructors defer entirely to the base class.
 */
package geo.layer.runtime.core.lang.system.exceptions;

public class OverflowException extends geo.layer.core.port.net.system.OverflowException
{
	public OverflowException()
	{
		super();
	}

	public OverflowException(String message)
	{
		super(message);
	}
}
