/*
 * Subclass of the runtime's NullArgumentException for the PSD internals; it passes the parameter
 * name straight to its superclass.
 */
package geo.layer.core.psd.internal.impl.errors;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName)
	{
		super(paramName);
	}
}
