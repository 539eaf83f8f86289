/*
 * Forwards both constructors, with no message or with one, to the inherited
 * EmptyCollectionException.
 */
package lib.core.shared.runtime.support.common.errors;

public class EmptyCollectionException extends geo.layer.runtime.core.lang.exceptions.EmptyCollectionException
{
	public EmptyCollectionException()
	{
		super();
	}

	public EmptyCollectionException(String message)
	{
		super(message);
	}
}
