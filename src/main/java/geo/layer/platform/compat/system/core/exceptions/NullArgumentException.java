/*
 * Null-argument error that passes only the parameter name to the base class.
 */
package geo.layer.platform.compat.system.core.exceptions;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName)
	{
		super(paramName);
	}
}
