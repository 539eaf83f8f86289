/*
 * Error for a disposed object whose message can end with the object's name; ObjectTable throws it
 * with "buffer".
 */
package geo.layer.platform.compat.system.core.exceptions;

import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;

/**
 * Use of a closed or disposed object (.NET ObjectDisposedException).
 */
public class IteratorStateException extends InvalidOperationException
{
	public IteratorStateException()
	{
		super("Cannot access a disposed object.");
	}

	public IteratorStateException(String objectName)
	{
		this(objectName, "Cannot access a disposed object.");
	}

	public IteratorStateException(String objectName, String message)
	{
		// A null or empty name adds nothing; "buffer" appends a new line and Object name:
		// 'buffer'. to the message.
		super(message + (objectName == null || objectName.isEmpty() ? "" : "\nObject name: '" + objectName + "'."));
	}
}
