package geo.layer.imaging.codec;

/**
 * The colour table an encoder writes.
 */
public class ColorTable
{
}
