/*
 * Thrown by SubsetSink.finish when the font has no glyf bytes.
 */
package geo.layer.text.fonts.core;

public class UnsupportedSubsettingException extends RuntimeException
{
	public UnsupportedSubsettingException(String message)
	{
		super(message);
	}
}
