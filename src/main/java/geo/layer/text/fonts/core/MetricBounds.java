package geo.layer.text.fonts.core;

/**
 * A point given by a glyph's metrics rather than by its outline.
 */
public class MetricBounds extends ScriptEntry
{
	MetricBounds(double x, double y)
	{
		super(x, y);
	}
}
