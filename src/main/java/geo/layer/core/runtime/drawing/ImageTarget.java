package geo.layer.core.runtime.drawing;

/**
 * Where an image is saved to.
 */
public abstract class ImageTarget
{
}
