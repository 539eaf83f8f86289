/*
 * Forwards the object name unchanged to the inherited IteratorStateException constructor.
 */
package lib.core.shared.runtime.support.common.errors;

public class IteratorStateException extends geo.layer.platform.compat.system.core.exceptions.IteratorStateException
{
	public IteratorStateException(String objectName)
	{
		super(objectName);
	}
}
