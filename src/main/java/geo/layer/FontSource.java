package geo.layer;

/**
 * A place fonts are read from, such as a folder or a file; the font lists hold these.
 */
public class FontSource
{
}
