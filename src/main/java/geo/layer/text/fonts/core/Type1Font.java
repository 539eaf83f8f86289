package geo.layer.text.fonts.core;

/**
 * Marks fonts with Type 1 outlines: their widths come from the glyph table loader by name, and
 * they are not subset.
 */
public interface Type1Font
{
}
