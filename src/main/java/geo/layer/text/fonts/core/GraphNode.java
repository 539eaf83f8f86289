package geo.layer.text.fonts.core;

/**
 * A glyph code that can be added to a subsetter's edge set.
 */
public abstract class GraphNode extends GlyphKey
{
}
