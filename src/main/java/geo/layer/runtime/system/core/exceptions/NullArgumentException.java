/*
 * Runtime-package NullArgumentException whose constructors forward to the core one, with or
 * without a parameter name.
 */
package geo.layer.runtime.system.core.exceptions;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException()
	{
		super();
	}

	public NullArgumentException(String paramName)
	{
		super(paramName);
	}
}
