/*
 * Null-argument exception for this package, taking the name of the parameter that was null.
 */
package geo.layer.core.api.internal.common.errors;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName)
	{
		super(paramName);
	}
}
