/*
 * Unchecked exception, built either with no message or with one.
 */
package app.pdf.core.runtime.port.system;

public class NodeException extends RuntimeException
{
	public NodeException()
	{
	}

	public NodeException(String message)
	{
		super(message);
	}
}
