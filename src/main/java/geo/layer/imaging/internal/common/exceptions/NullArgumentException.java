/*
 * An exception for a null argument, built from the parameter name and, when given, a message, both
 * passed to its base.
 */
package geo.layer.imaging.internal.common.exceptions;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName)
	{
		super(paramName);
	}

	public NullArgumentException(String paramName, String message)
	{
		super(paramName, message);
	}
}
