package geo.layer.core.runtime.drawing;

/**
 * What a layer's settings belong to.
 */
public class Owner extends DiskCachePolicy
{
}
