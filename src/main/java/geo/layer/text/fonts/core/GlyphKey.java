package geo.layer.text.fonts.core;

/**
 * Identifies a glyph: by index, by name or by character.
 */
public abstract class GlyphKey
{
}
