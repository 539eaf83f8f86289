/*
 * Argument exception naming the faulty parameter, optionally with a message, passed straight to
 * the shared base.
 */
package geo.layer.core.api.internal.common.errors;

public class ArgumentException2 extends geo.layer.core.port.net.system.ArgumentException2
{
	public ArgumentException2(String paramName)
	{
		super(paramName);
	}

	public ArgumentException2(String paramName, String message)
	{
		super(paramName, message);
	}
}
