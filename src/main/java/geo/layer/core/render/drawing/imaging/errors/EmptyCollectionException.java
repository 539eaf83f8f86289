/*
 * Exposes the runtime EmptyCollectionException in this package, passing its message through.
 */
package geo.layer.core.render.drawing.imaging.errors;

public class EmptyCollectionException extends geo.layer.runtime.core.lang.exceptions.EmptyCollectionException
{
	public EmptyCollectionException(String message)
	{
		super(message);
	}
}
