/*
 * Names the port's argument exception for image code, passing parameter name and message up.
 */
package geo.layer.core.imaging.internal.shared.exceptions;

public class ArgumentException2 extends geo.layer.core.port.net.system.ArgumentException2
{
	public ArgumentException2(String paramName, String message)
	{
		super(paramName, message);
	}
}
