/*
 * Glyph code keyed by its name. equals accepts any GlyphName, such as an EdgeName, whose string is
 * equal, and a null name throws in equals or hashCode.
 */
package geo.layer.text.fonts.core;

public class GlyphName extends GraphNode
{
	private final String name;

	public GlyphName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof GlyphName && ((GlyphName) o).name.equals(name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}
}
