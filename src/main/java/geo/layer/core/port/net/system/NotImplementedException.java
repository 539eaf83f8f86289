/*
 * UnsupportedOperationException subtype; without a message it uses the .NET not-implemented text.
 */
package geo.layer.core.port.net.system;

public class NotImplementedException extends UnsupportedOperationException
{
	public NotImplementedException()
	{
		super("The method or operation is not implemented.");
	}

	public NotImplementedException(String message)
	{
		super(message);
	}
}
