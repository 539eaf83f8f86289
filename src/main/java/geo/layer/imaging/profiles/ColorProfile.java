package geo.layer.imaging.profiles;

/**
 * The colour profile an encoder embeds.
 */
public class ColorProfile
{
}
