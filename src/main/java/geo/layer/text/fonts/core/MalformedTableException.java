/*
 * Unchecked exception that TableDirectory.find throws when a required table is missing.
 */
package geo.layer.text.fonts.core;

public class MalformedTableException extends RuntimeException
{
	public MalformedTableException(String message)
	{
		super(message);
	}
}
