/*
 * ArithmeticException that always carries the fixed .NET divide-by-zero message.
 */
package geo.layer.core.port.net.system;

public class DivideByZeroException extends ArithmeticException
{
	public DivideByZeroException()
	{
		super("Attempted to divide by zero.");
	}
}
