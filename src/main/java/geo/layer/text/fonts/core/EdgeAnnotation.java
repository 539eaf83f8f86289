package geo.layer.text.fonts.core;

/**
 * A character code; the character map gives its glyph.
 */
public class EdgeAnnotation extends GraphNode
{
	private final int index;

	public EdgeAnnotation(int index)
	{
		this.index = index;
	}

	public int getIndex()
	{
		return index;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof EdgeAnnotation && ((EdgeAnnotation) o).index == index;
	}

	@Override
	public int hashCode()
	{
		return index;
	}
}
