package geo.layer.text.fonts.core;

/**
 * The font a subsetter works on.
 */
public interface Graph
{
	int getGlyphCount();
}
