/*
 * Unchecked parse failure, with or without a message.
 */
package parse.state;

public class ParseException extends RuntimeException
{
	public ParseException()
	{
		super();
	}

	public ParseException(String message)
	{
		super(message);
	}
}
