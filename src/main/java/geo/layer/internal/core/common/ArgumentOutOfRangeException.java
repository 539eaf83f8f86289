/*
 * Out-of-range error built from the parameter name alone, passed to the base class.
 */
package geo.layer.internal.core.common;

public class ArgumentOutOfRangeException extends geo.layer.core.port.net.system.ArgumentOutOfRangeException
{
	public ArgumentOutOfRangeException(String paramName)
	{
		super(paramName);
	}
}
