/*
 * ArithmeticException that ByteParser throws for out-of-range values; the default message is
 * generic.
 */
package geo.layer.core.port.net.system;

public class OverflowException extends ArithmeticException
{
	public OverflowException()
	{
		super("Arithmetic operation resulted in an overflow.");
	}

	public OverflowException(String message)
	{
		super(message);
	}
}
