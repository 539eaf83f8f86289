/*
 * Re-exports the runtime EmptyCollectionException in the common errors package, passing its
 * message through.
 */
package geo.layer.core.runtime.common.errors;

public class EmptyCollectionException extends geo.layer.runtime.core.lang.exceptions.EmptyCollectionException
{
	public EmptyCollectionException(String message)
	{
		super(message);
	}
}
