/*
 * Glyph code identified by an integer value. Equality and hashCode use only that value, and EMPTY
 * holds 0.
 */
package geo.layer.text.fonts.core;

public class GlyphId extends GraphNode
{
	public static final GlyphId EMPTY = new GlyphId(0);

	private final int value;

	public GlyphId(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof GlyphId && ((GlyphId) o).value == value;
	}

	@Override
	public int hashCode()
	{
		return value;
	}
}
