/*
 * The null-argument error type under this package, built from the parameter's name.
 */
package geo.layer.core.internal.graphics.common.exceptions;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName)
	{
		super(paramName);
	}
}
