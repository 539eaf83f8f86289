/*
 * Unchecked format error; without a message it uses a generic invalid-format text.
 */
package geo.layer.core.port.net.system;

public class FormatException extends RuntimeException
{
	public FormatException()
	{
		super("One of the identified items was in an invalid format.");
	}

	public FormatException(String message)
	{
		super(message);
	}
}
