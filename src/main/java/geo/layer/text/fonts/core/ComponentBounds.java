package geo.layer.text.fonts.core;

/**
 * A corner of a composite glyph's component, moved by the component's offset.
 */
public class ComponentBounds extends ScriptEntry
{
	ComponentBounds(double x, double y)
	{
		super(x, y);
	}
}
