/*
 * Makes the core ArgumentOutOfRangeException available under this package, passing the optional
 * parameter name straight to it.
 */
package geo.layer.engine.runtime.platform.lang;

public class ArgumentOutOfRangeException extends geo.layer.core.port.net.system.ArgumentOutOfRangeException
{
	public ArgumentOutOfRangeException()
	{
		super();
	}

	public ArgumentOutOfRangeException(String paramName)
	{
		super(paramName);
	}
}
