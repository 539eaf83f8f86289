/*
 * Null-argument error passing both parameter name and message to the base class.
 */
package geo.layer.platform.internal.core.exceptions;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName, String message)
	{
		super(paramName, message);
	}
}
