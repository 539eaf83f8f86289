/*
 * An unchecked exception that carries only the message it is given.
 */
package geo.layer.engine.core.format.codec.binary.stream.impl;

public class BufferUnderrunException extends RuntimeException
{
	public BufferUnderrunException(String message)
	{
		super(message);
	}
}
