package geo.layer.text.fonts.core;

/**
 * Tells the outline kind of a font: getValue() is nonzero for CFF outlines, 0 for TrueType.
 */
public abstract class OutlineMarker
{
	public abstract int getValue();
}
