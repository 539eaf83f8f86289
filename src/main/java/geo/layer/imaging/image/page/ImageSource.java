package geo.layer.imaging.image.page;

/**
 * The source a page's content is read from.
 */
class ImageSource
{
}
