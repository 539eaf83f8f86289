package geo.layer.core.runtime.drawing;

/**
 * How the pixels of an image are treated when it is drawn.
 */
public class ImageAttributes
{
}
