package geo.layer.core.sdk.loading;

/**
 * Loads an image of one format from a stream.
 */
public abstract class ImageLoader
{
}
