/*
 * Argument exception with a message, passed unchanged to the shared base type.
 */
package geo.layer.base.drawing.formats.cdr.errors;

public class ArgumentException extends geo.layer.core.port.net.system.ArgumentException
{
	public ArgumentException(String message)
	{
		super(message);
	}
}
