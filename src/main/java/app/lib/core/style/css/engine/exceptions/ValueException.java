/*
 * Unchecked exception whose message is "DOM exception" followed by the given code.
 */
package app.lib.core.style.css.engine.exceptions;

public class ValueException extends RuntimeException
{
	public ValueException(int code)
	{
		super("DOM exception " + code);
	}
}
