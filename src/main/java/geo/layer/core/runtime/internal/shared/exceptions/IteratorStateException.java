/*
 * The compat IteratorStateException under this package, built from an object name passed straight
 * up.
 */
package geo.layer.core.runtime.internal.shared.exceptions;

public class IteratorStateException extends geo.layer.platform.compat.system.core.exceptions.IteratorStateException
{
	public IteratorStateException(String objectName)
	{
		super(objectName);
	}
}
