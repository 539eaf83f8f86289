/*
 * A stream error under this package, passing its message to the canonical StreamException.
 */
package geo.layer.imaging.core.errors;

public class StreamException extends geo.layer.core.api.exceptions.StreamException
{
	public StreamException(String message)
	{
		super(message);
	}
}
