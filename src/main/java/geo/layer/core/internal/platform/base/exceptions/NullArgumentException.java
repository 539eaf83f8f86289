/*
 * Hands a parameter name and message straight to the inherited runtime NullArgumentException
 * constructor.
 */
package geo.layer.core.internal.platform.base.exceptions;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName, String message)
	{
		super(paramName, message);
	}
}
