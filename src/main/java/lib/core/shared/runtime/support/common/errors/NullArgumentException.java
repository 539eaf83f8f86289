/*
 * Forwards both constructors, bare or with a parameter name, to the inherited
 * NullArgumentException.
 */
package lib.core.shared.runtime.support.common.errors;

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
