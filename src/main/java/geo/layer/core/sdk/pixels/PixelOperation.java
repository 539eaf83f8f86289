package geo.layer.core.sdk.pixels;

/**
 * A display operation applied to pixels.
 */
public class PixelOperation
{
}
