/*
 * Thrown by SubsetSink when a GlyphId lies outside the font's glyph count.
 */
package geo.layer.text.fonts.core;

public class UnsupportedGlyphException extends RuntimeException
{
	public UnsupportedGlyphException(String message)
	{
		super(message);
	}
}
