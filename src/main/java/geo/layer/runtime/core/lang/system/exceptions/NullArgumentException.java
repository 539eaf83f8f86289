/*
 * Null-argument error; each constructor hands its arguments unchanged to ArgumentNullException,
 * the parameter name coming before the message.
 */
package geo.layer.runtime.core.lang.system.exceptions;

import geo.layer.core.port.net.system.ArgumentNullException;

public class NullArgumentException extends ArgumentNullException
{
	public NullArgumentException()
	{
		super();
	}

	public NullArgumentException(String paramName)
	{
		super(paramName);
	}

	public NullArgumentException(String paramName, String message)
	{
		super(paramName, message);
	}
}
