package geo.layer.core.runtime.drawing;

/**
 * How an image's data is cached on disk while saving; carried by the options.
 */
public class DiskCachePolicy
{
}
