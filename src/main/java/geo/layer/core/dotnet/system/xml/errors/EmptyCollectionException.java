/*
 * Passes its message to the runtime EmptyCollectionException it extends; TextReaderImpl throws it
 * when asked to stop normalizing.
 */
package geo.layer.core.dotnet.system.xml.errors;

public class EmptyCollectionException extends geo.layer.runtime.core.lang.exceptions.EmptyCollectionException
{
	public EmptyCollectionException(String message)
	{
		super(message);
	}
}
