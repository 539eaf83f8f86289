package geo.layer.text.fonts.core;

/**
 * A font's character map.
 */
public abstract class Cmap
{
}
