package geo.layer.text.fonts.core;

/**
 * A glyph name as a subsetter records it; DEFAULT names the missing glyph.
 */
public class EdgeName extends GlyphName
{
	public static final EdgeName DEFAULT = new EdgeName(".notdef");

	public EdgeName(String name)
	{
		super(name);
	}

	public String getValue()
	{
		return getName();
	}
}
