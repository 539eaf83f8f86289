/*
 * Re-exports the runtime NullArgumentException in the drawing package, taking a parameter name.
 */
package geo.layer.core.runtime.drawing;

public class NullArgumentException extends geo.layer.runtime.core.lang.system.exceptions.NullArgumentException
{
	public NullArgumentException(String paramName)
	{
		super(paramName);
	}
}
