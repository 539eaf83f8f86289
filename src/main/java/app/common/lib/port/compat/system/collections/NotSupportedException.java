/*
 * Subclass of the base NotSupportedException, built either with no message or with one passed to
 * the base.
 */
package app.common.lib.port.compat.system.collections;

public class NotSupportedException extends geo.layer.core.port.net.system.NotSupportedException
{
	public NotSupportedException()
	{
		super();
	}

	public NotSupportedException(String message)
	{
		super(message);
	}
}
