package geo.layer.core.runtime.drawing;

/**
 * What an image is drawn or edited in; images are told when theirs changes.
 */
public class ImageContext
{
}
