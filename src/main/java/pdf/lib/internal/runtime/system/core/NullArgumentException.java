/*
 * Subclass of the runtime's NullArgumentException that passes the parameter name on unchanged.
 */
package pdf.lib.internal.runtime.system.core;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName)
	{
		super(paramName);
	}
}
