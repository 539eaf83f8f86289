package geo.layer.text.fonts.core;

/**
 * A corner of the box stored with a simple glyph's outline.
 */
public class RectBounds extends ScriptEntry
{
	RectBounds(double x, double y)
	{
		super(x, y);
	}
}
