/*
 * Unchecked exception that carries only a message string.
 */
package geo.layer.text.fonts.core;

public class MalformedScriptListException extends RuntimeException
{
	public MalformedScriptListException(String message)
	{
		super(message);
	}
}
